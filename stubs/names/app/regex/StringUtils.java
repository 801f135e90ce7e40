// Names kotlin.text.StringsKt (isBlank, isEmpty, endsWith(s, suffix, ignoreCase), contains(s, char),
// trim).
package app.regex;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    // indexOfAny(s, chars, start, ignoreCase), indexOf$default(s, str, start, ignoreCase, mask) and
    // regionMatchesImpl (app/catchup/ResultFunction kinds 2 and 3).
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static int indexOfDefault(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean regionMatchesImpl(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /**
     * sha(serverUrl, username): the app's account key, folded into this class by the shrinker: hex
     * SHA-256 of the panel URL (no trailing '/'), a newline and the username (app.pairing.AccountKey).
     */
    public static String sha(String serverUrl, String username) {
        try {
            String base = serverUrl;
            while (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((base + "\n" + username).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
