// Names kotlin.jvm.functions.Function0.
package functions;

@SuppressWarnings("rawtypes")
public interface Function0 extends kotlin.jvm.functions.Function0, l3.a_2 {
}
