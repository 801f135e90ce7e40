/*
 * Static state shared with FlushRunnable: a main-looper handler, one reusable flush task, the
 * callback it invokes and the pending count it resets.
 */
package app.catalog;

import android.os.Handler;
import android.os.Looper;

public abstract class UiBridge {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final FlushRunnable flushTask = new FlushRunnable();
    public static volatile app.di.AppProvider callback;
    public static int pending;
}
