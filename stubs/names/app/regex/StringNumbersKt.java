// Names kotlin.text.StringsKt.toIntOrNull.
package app.regex;

public final class StringNumbersKt {
    private StringNumbersKt() {
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
