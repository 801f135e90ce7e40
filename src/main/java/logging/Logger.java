package logging;

/** The app's debug log under the names the player and pairing code call: each call goes to {@link LogHolder}. */
public final class Logger {
    private Logger() {
    }

    public static void debug(Object... values) {
        LogHolder.INSTANCE.debug(values);
    }

    public static void logDebug(Object... values) {
        LogHolder.INSTANCE.debug(values);
    }

    public static void log(Object... values) {
        LogHolder.INSTANCE.log(values);
    }

    public static void logEvent(Object... values) {
        LogHolder.INSTANCE.log(values);
    }

    public static void warn(Object... values) {
        LogHolder.INSTANCE.warn(values);
    }

    public static void error(Object... values) {
        LogHolder.INSTANCE.error(values);
    }
}
