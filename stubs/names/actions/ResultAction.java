// Names kotlin.jvm.functions.Function1 as a task's success action.
package actions;

public interface ResultAction extends kotlin.jvm.functions.Function1<Object, Object> {
}
