// Names kotlin.collections.EmptyList (INSTANCE = CollectionsKt.emptyList()).
package m3;

public final class EmptyLists {
    @SuppressWarnings("rawtypes")
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
