// Names kotlin.SynchronizedLazyImpl (what kotlin.LazyKt.lazy(initializer) returns).
package l3;

/**
 * Not Serializable, unlike SynchronizedLazyImpl, and takes no lock argument.
 */
public final class m_2<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public m_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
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

    @Override
    public String toString() {
        return lazy.toString();
    }
}
