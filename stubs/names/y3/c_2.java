// Names kotlin.jvm.functions.Function2 (d = invoke).
package y3;

public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object d(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
