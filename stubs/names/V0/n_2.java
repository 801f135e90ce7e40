// Names coil.util.SystemCallbacks (d = the weak reference to the image loader, h = whether the device
// is online, b = shutdown).
package V0;

import java.lang.ref.WeakReference;

public class n_2 {
    public final WeakReference<Object> d;
    public volatile boolean h = true;
    public boolean shutdown;

    public n_2(Object imageLoader) {
        this.d = new WeakReference<>(imageLoader);
    }

    public synchronized void b() {
        shutdown = true;
    }
}
