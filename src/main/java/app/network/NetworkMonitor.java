/*
 * Forwards Android connectivity callbacks to the data-layer NetworkMonitor through its static
 * updateAvailability. onAvailable reports the network as available and onLost reports it as
 * unavailable.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Written fully qualified because this class has the same simple name.
     */
    public final app.data.dao.NetworkMonitor owner;

    public NetworkMonitor(app.data.dao.NetworkMonitor networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        app.data.dao.NetworkMonitor.updateAvailability(this.owner, network, true);
    }

    @Override
    public final void onLost(Network network) {
        app.data.dao.NetworkMonitor.updateAvailability(this.owner, network, false);
    }
}
