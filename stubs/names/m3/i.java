// Names kotlin.collections.ArraysKt (y0 = asList).
package m3;

public final class i {
    private i() {
    }

    /** CollectionsKt.listOf(vararg elements). */
    public static <T> java.util.List<T> b0(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** ArraysKt.indexOf(array, element), arguments as the shrinker outlined them (element first). */
    public static int p0(int element, int[] array) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }

    /** ArraysKt.filterNotNull(array): the non-null elements in order. */
    public static <T> java.util.List<T> k0(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }

    public static <T> java.util.List<T> y0(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
