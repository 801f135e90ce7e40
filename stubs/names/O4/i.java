// Names kotlin.text.StringsKt (z0 = isBlank).
package O4;

public final class i {
    private i() {
    }

    /** S0 = trim. */
    public static CharSequence S0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean z0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
