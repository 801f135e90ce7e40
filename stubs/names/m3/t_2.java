// Names kotlin.collections.EmptyList (d = EmptyList.INSTANCE, as CollectionsKt.emptyList() returns it).
package m3;

public final class t_2 {
    public static final java.util.List d = kotlin.collections.CollectionsKt.emptyList();

    private t_2() {
    }
}
