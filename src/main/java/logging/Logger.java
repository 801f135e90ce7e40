package logging;

import android.util.Log;

import java.util.Arrays;

/** The app's debug log: each call writes its values to logcat under one tag. */
public final class Logger {
    private static final String TAG = "NnLand";

    private Logger() {
    }

    public static void debug(Object... values) {
        Log.d(TAG, Arrays.toString(values));
    }

    public static void logDebug(Object... values) {
        Log.d(TAG, Arrays.toString(values));
    }

    public static void log(Object... values) {
        Log.i(TAG, Arrays.toString(values));
    }

    public static void logEvent(Object... values) {
        Log.i(TAG, Arrays.toString(values));
    }

    public static void warn(Object... values) {
        Log.w(TAG, Arrays.toString(values));
    }

    public static void error(Object... values) {
        Log.e(TAG, Arrays.toString(values));
    }
}
