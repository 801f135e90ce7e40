// Names kotlin.collections.CollectionsKt (single(list): the only element, else it throws).
package collections;

public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> T single(java.util.List<? extends T> list) {
        return kotlin.collections.CollectionsKt.single(list);
    }
}
