// Names kotlin.SynchronizedLazyImpl (kotlin.LazyKt.lazy(initializer)): getValue() runs the
// initializer once.
package l3;

/**
 * Unlike SynchronizedLazyImpl, toString never shows the value.
 */
public final class LazyValue<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public LazyValue(kotlin.jvm.functions.Function0<? extends T> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
