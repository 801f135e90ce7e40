package app.seriesdetail;

/** Maps {@link WatchStatus} ordinals to the cases used by {@link EpisodeAdapter}. */
public abstract class StateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinal 2 maps to case 1 and ordinal 1 to case 2. Every other ordinal stays 0.
        int[] cases = new int[WatchStatus.values().length];
        try {
            cases[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = cases;
    }
}
