// Names androidx.lifecycle.Lifecycle.Event (the constants the process lifecycle dispatches).
package androidx.lifecycle;

public final class n_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private n_2() {
    }
}
