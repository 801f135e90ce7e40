// Names kotlin.jvm.functions.Function0 (the shrinker's a() is invoke()).
package y3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
