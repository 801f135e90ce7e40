// Names the shrunk logging facade's static entry (v = verbose): each call writes its values to logcat.
package x1;

import android.util.Log;

import java.util.Arrays;

public final class e_2 {
    private e_2() {}

    public static void v(Object... values) {
        Log.v("NnLand", Arrays.deepToString(values));
    }
}
