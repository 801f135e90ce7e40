// Names kotlin.text.StringsKt (h0 = toIntOrNull).
package O4;

public final class p_2 {
    private p_2() {
    }

    public static Integer h0(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
