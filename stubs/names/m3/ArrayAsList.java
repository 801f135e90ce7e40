// Names kotlin.collections.ArrayAsCollection (the collection arrayListOf(vararg) copies from).
package m3;

public final class ArrayAsList<T> extends java.util.AbstractList<T> {
    private final T[] values;
    /**
     * Never read here, unlike in ArrayAsCollection, whose toArray uses it.
     */
    private final boolean isVarargs;

    public ArrayAsList(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    public ArrayAsList(T[] values) {
        this(values, true);
    }

    @Override
    public T get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
