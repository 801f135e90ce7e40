// Names kotlin.text.StringsKt.regionMatches(String, int, String, int, int, boolean) (arguments here: thisOffset, otherOffset, length, this, other, ignoreCase).
package app.regex;

public final class StringPrefixKt {
    private StringPrefixKt() {
    }

    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
