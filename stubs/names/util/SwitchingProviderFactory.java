// Names R8's outlined StringBuilder helpers (the shrinker put them on a class it called
// util.SwitchingProviderFactory): buildString(capacity, text) = new StringBuilder(capacity).append(text).toString().
package util;

public final class SwitchingProviderFactory {
    private SwitchingProviderFactory() {
    }

    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
