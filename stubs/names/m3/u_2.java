// Names kotlin.collections.EmptyMap (d = EmptyMap.INSTANCE, as MapsKt.emptyMap() returns it).
package m3;

public final class u_2 {
    public static final java.util.Map d = kotlin.collections.MapsKt.emptyMap();

    private u_2() {
    }
}
