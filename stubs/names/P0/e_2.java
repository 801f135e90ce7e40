// Names coil.network.NetworkObserver (a = isOnline, shutdown).
package P0;

public interface e_2 {
    boolean a();

    void shutdown();
}
