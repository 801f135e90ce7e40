// Names kotlin.collections.EmptyMap (INSTANCE = MapsKt.emptyMap(); the Kotlin object is not public).
package m3;

public final class EmptyMap {
    @SuppressWarnings("rawtypes")
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
