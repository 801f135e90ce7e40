// Names the shrunk logging facade (error / debug write their values to logcat); an instance serves
// only as a lock object.
package x1;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    public Logger() {}

    public static void error(Object[] values) {
        Log.e("NnLand", Arrays.deepToString(values));
    }

    public static void debug(Object[] values) {
        Log.d("NnLand", Arrays.deepToString(values));
    }
}
