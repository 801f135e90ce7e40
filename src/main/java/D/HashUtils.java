package D;

/** The shrinker's hash step (app.util.HashUtils) under the package CatRow imports it from. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineHash(int acc, int multiplier, Object s) {
        return app.util.HashUtils.combineHash(acc, multiplier, s);
    }
}
