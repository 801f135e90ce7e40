// Names kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package app.kotlin;

public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : 10;
    }
}
