/*
 * Bundles three untyped references whose meaning is set by the chosen constructor: a G_2 with the
 * frame Choreographer and a frame callback, a Room database with two helper objects built from it,
 * or a ConnectivityManager with a shared state object and a network callback. The connectivity
 * form registers its callback for internet-capable networks while it is being constructed, and
 * shutdown unregisters that same callback. updateAvailability rescans every network and stores the
 * yes-or-no answer in the shared state under that object's lock, while a() returns the same answer
 * directly. getVodCategories casts source to the database, so it only works on the database form.
 */
package app.data.dao;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.CancellationSignal;
import android.view.Choreographer;

import androidx.lifecycle.G_2;

import P0.e_2;
import P0.f_2;
import V0.n_2;
import frame.FrameCallbackHandler;
import database.t_2;
import r3.c_2;

import com.synolix.nnland.data.local.db.AppDatabase_Impl;

public final class NetworkMonitor implements e_2 {
    /**
     * Holds the G_2, the database or the ConnectivityManager depending on the constructor, and
     * each method casts it without checking which one it got.
     */
    public final Object source;
    public final Object store;
    public final Object callback;

    public NetworkMonitor(Object source, Object store, Object callback) {
        super();
        this.source = source;
        this.store = store;
        this.callback = callback;
    }

    public NetworkMonitor(G_2 g_2) {
        super();
        this.source = g_2;
        this.store = Choreographer.getInstance();
        this.callback = new FrameCallbackHandler(this);
    }

    public NetworkMonitor(AppDatabase_Impl appDatabase_Impl) {
        super();
        this.source = appDatabase_Impl;
        this.store = new MultiEntityInsertAdapter(appDatabase_Impl, 9);
        this.callback = new DeleteStatement(appDatabase_Impl, 13);
    }

    public NetworkMonitor(ConnectivityManager connectivityManager, n_2 networkState) {
        super();
        this.source = connectivityManager;
        this.store = networkState;
        // The callback is kept in a field so that shutdown can later pass this exact object to
        // unregisterNetworkCallback.
        this.callback = new f_2(this);
        // 12 is NET_CAPABILITY_INTERNET
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), (ConnectivityManager.NetworkCallback)this.callback);
    }

    // Recomputes whether any network has internet, treating the changed network as given.
    public static final void updateAvailability(NetworkMonitor networkMonitor, Network exceptNetwork, boolean internetAvailable) {
        // Stays false when no network qualifies, including when getAllNetworks returns an empty
        // array, so the shared state then records no internet.
        boolean moveToNext = false;

        for (Network next : ((ConnectivityManager)networkMonitor.source).getAllNetworks()) {
            boolean hasInternet;
            if (z3.i.a(next, exceptNetwork)) {
                hasInternet = internetAvailable;
            } else {
                // getNetworkCapabilities returns null for a network the system no longer knows,
                // and that case counts as having no internet.
                NetworkCapabilities networkCapabilities = ((ConnectivityManager)networkMonitor.source).getNetworkCapabilities(next);
                hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }

            if (hasInternet) {
                moveToNext = true;
                break;
            }
        }

        n_2 networkState = (n_2)networkMonitor.store;

        synchronized (networkState) {
            // Shut down once the referenced owner has been collected.
            if (networkState.d.get() != null) {
                networkState.h = moveToNext;
            } else {
                networkState.b();
            }
        }
    }

    @Override
    public boolean a() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.source;

        for (Network next : connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(next);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Needs the database form, since only that constructor puts the database in source; rows come
     * ordered by sortOrder and then name, so categories with equal sortOrder appear
     * alphabetically.
     */
    public Object getVodCategories(c_2 continuation) {
        androidx.room.RoomSQLiteQuery query = t_2.e(0, "SELECT * FROM vod_category ORDER BY sortOrder, name");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return E.e_2.F((AppDatabase_Impl)this.source, cancellationSignal, new DaoCallable(this, query, 15), continuation);
    }

    @Override
    public void shutdown() {
        ((ConnectivityManager)this.source).unregisterNetworkCallback((f_2)this.callback);
    }
}
