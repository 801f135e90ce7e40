package app.text;

/** The shrinker's outlined string concatenation, under the name its caller uses. */
public final class SwitchingProviderFactory {
    private SwitchingProviderFactory() {
    }

    // e.g. format("SEZON: ", 2) is "SEZON: 2"
    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
