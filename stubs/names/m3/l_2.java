// Names kotlin.collections.CollectionsKt (o0 = throwIndexOverflow).
package m3;

public final class l_2 {
    private l_2() {
    }

    public static void o0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
