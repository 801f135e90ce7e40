// Names kotlin.jvm.functions.Function2.
package functions;

@SuppressWarnings("rawtypes")
public interface Function2 extends kotlin.jvm.functions.Function2, l3.a_2 {
}
