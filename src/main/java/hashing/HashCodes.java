package hashing;

/**
 * The shrinker's outlined hashCode step of a data class, under the name app.catchup.CatchUpState
 * uses: {@code (acc + (o == null ? 0 : o.hashCode())) * multiplier} (app.util.HashCodes.accumulate).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object o, int acc, int multiplier) {
        return app.util.HashCodes.accumulate(o, acc, multiplier);
    }
}
