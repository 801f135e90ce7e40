package app.util;

/** The outlined hashCode step for a field that is an object: {@code (acc + o.hashCode()) * multiplier}. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int accumulate(Object o, int acc, int multiplier) {
        return HashUtils.combineHash(acc, multiplier, o);
    }
}
