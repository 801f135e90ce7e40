package app.support;

/**
 * The shrinker's outlined hashCode step of a data class, under the name app.favorites.ScreenState
 * uses: {@code (acc + (o == null ? 0 : o.hashCode())) * multiplier} (app.util.HashCodes.accumulate).
 */
public final class SwitchingProviderFactory {
    private SwitchingProviderFactory() {
    }

    public static int combineHash(Object o, int acc, int multiplier) {
        return app.util.HashCodes.accumulate(o, acc, multiplier);
    }
}
