package app.util;

/** The hash step the shrinker outlined from the app's data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (acc + hash of s, 0 for null) * multiplier: one field step of a data-class hashCode. */
    public static int combineHash(int acc, int multiplier, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}
