// Names kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package m3;

public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    public static int collectionSize(Iterable<?> iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : 10;
    }
}
