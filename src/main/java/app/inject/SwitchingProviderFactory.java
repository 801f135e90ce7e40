package app.inject;

/**
 * The shrinker's outlined tail of a data class's toString, under the name app.ui.common.SupportItem
 * uses: appends the last value and the closing text, then returns the whole string.
 */
public final class SwitchingProviderFactory {
    private SwitchingProviderFactory() {
    }

    /** {@code sb.append(value).append(suffix).toString()}. */
    public static String finishString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
