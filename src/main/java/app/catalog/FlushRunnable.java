/*
 * Resets UiBridge.pending to zero, then invokes the registered callback when one is set.
 */
package app.catalog;

public final class FlushRunnable implements Runnable {
    public final void run() {
        UiBridge.pending = 0;
        app.di.AppProvider bridge = UiBridge.callback;
        if (bridge != null) bridge.invoke();
    }
}
