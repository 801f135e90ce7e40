package app.idle;

import android.os.Handler;
import android.os.Looper;

/**
 * An inactivity timeout: while enabled and started, timeoutTask runs after five minutes without a
 * restart. DeferredActionRunnable (code 2, through a DelayedToggleHolder) switches it on and off.
 */
public final class IdleTimer {
    public static final long TIMEOUT_MS = 300000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutTask;
    public boolean enabled = true;
    public boolean started;

    public IdleTimer(Runnable timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    /** Starts counting (again) from now. */
    public void start() {
        started = true;
        handler.removeCallbacksAndMessages(null);
        if (enabled) handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
