// Names kotlin.collections.CollectionsKt (s0 = addAll(collection, iterable)).
package m3;

public final class q_2 {
    private q_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean s0(java.util.Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
