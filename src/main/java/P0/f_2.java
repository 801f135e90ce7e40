/*
 * Forwards Android connectivity callbacks to NetworkMonitor.updateAvailability with the network
 * and a usable flag: true from onAvailable and false from onLost. The callback keeps no state, and
 * every event goes to the one monitor it was built with.
 */
package P0;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.data.dao.NetworkMonitor;

/**
 * Coil's network observer callback (coil.network.RealNetworkObserver's NetworkCallback): a network
 * that comes or goes recomputes whether the device is online.
 */
public final class f_2 extends ConnectivityManager.NetworkCallback {
    private final NetworkMonitor monitor;

    public f_2(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        NetworkMonitor.updateAvailability(monitor, network, true);
    }

    @Override
    public void onLost(Network network) {
        NetworkMonitor.updateAvailability(monitor, network, false);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // A network that stays connected but lacks the internet capability is passed on with
        // false.
        NetworkMonitor.updateAvailability(monitor, network, capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }
}
