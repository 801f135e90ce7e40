// Names kotlin.jvm.functions.Function1 as a task's success callback.
package results;

public interface ResultConsumer extends kotlin.jvm.functions.Function1<Object, Object> {
}
