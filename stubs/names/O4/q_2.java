// Names kotlin.text.StringsKt (the StringsJVM part: o0 = startsWith(String, String, ignoreCase)).
package O4;

public final class q_2 {
    private q_2() {
    }

    public static boolean o0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
