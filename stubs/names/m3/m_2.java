// Names kotlin.collections.CollectionsKt (p0 = collectionSizeOrDefault(iterable, 10)).
package m3;

public final class m_2 {
    private m_2() {
    }

    public static int p0(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
