// Names kotlin.jvm.functions.Function1.
package y3;

@SuppressWarnings("rawtypes")
public interface b_2 extends kotlin.jvm.functions.Function1 {
}
