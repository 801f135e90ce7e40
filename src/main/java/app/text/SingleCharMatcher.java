package app.text;

import com.google.common.base.CharMatcher;

public final class SingleCharMatcher extends CharMatcher {

    public final char expected;

    public SingleCharMatcher(char match) { this.expected = match; }

    @Override public final boolean matches(char c) { return c == this.expected; }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder("CharMatcher.is('");
        // the character written as a \\uXXXX escape
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        for (int i = 0; i < 4; i++) {
            // Fills digits from the right, one nibble per step; a comma (0x2C) puts C at index 5,
            // 2 at index 4 and 0 at indexes 3 and 2.
            chars[5 - i] = "0123456789ABCDEF".charAt(this.expected >> (4 * i) & 15);
        }
        builder.append(String.copyValueOf(chars));
        builder.append("')");
        return builder.toString();
    }
}
