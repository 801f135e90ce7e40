// Names kotlin.collections.EmptyList (INSTANCE, as CollectionsKt.emptyList() returns it).
package app.lists;

public final class EmptyLists {
    @SuppressWarnings("rawtypes")
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
