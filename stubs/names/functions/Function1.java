// Names kotlin.jvm.functions.Function1.
package functions;

@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1, l3.a_2 {
}
