// Names kotlin.collections.EmptyList (INSTANCE, as CollectionsKt.emptyList() returns it).
package collections;

public final class EmptyList {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
