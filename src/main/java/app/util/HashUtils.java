package app.util;

/**
 * The shrinker's outlined step of a data class's hashCode, under the names its callers use:
 * {@code (acc + (s == null ? 0 : s.hashCode())) * multiplier}.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineHash(int acc, int multiplier, Object s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    public static int combine(int acc, int multiplier, Object s) {
        return combineHash(acc, multiplier, s);
    }

    public static int hash(int acc, int multiplier, Object s) {
        return combineHash(acc, multiplier, s);
    }

    public static int hashCombine(int acc, int multiplier, Object s) {
        return combineHash(acc, multiplier, s);
    }
}
