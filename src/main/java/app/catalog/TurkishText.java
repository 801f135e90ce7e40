/*
 * Lowercases text under the Turkish locale, then maps a set of Turkish and Western European
 * accented letters to plain ASCII. This gives an accent-insensitive form of the string; an empty
 * string is returned unchanged.
 */
package app.catalog;

import java.util.Locale;

public abstract class TurkishText {
    public static final Locale TURKISH_LOCALE;

    static {
        Locale tr = Locale.forLanguageTag("tr-TR");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tr, "forLanguageTag(...)");
        TURKISH_LOCALE = tr;
    }

    public static final String foldToAscii(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0) {
            return str;
        }
        String lower = str.toLowerCase(TURKISH_LOCALE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        StringBuilder sb = new StringBuilder(lower.length());
        int length = lower.length();
        // Characters are mapped one by one, so the output keeps the lowercased string's length;
        // characters not on the list pass through unchanged.
        for (int i = 0; i < length; i++) {
            char ch = lower.charAt(i);
            switch (ch) {
                case 231: ch = 'c'; break;
                case 232: case 233: case 234: ch = 'e'; break;
                case 238: case 239: ch = 'i'; break;
                case 246: ch = 'o'; break;
                case 251: case 252: ch = 'u'; break;
                case 226: case 228: ch = 'a'; break;
                case 287: ch = 'g'; break;
                case 305: ch = 'i'; break;
                case 351: ch = 's'; break;
            }
            sb.append(ch);
        }
        String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
