package app.sync;

import P4.t0_2;

import api.ApiService;
import settings.SettingsStore;
import z3.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

public final class SyncManager {
    public final AtomicLong counter;
    public final CatalogSync catalogSync;
    public final SettingsStore prefs;
    public final U4.c_2 scope;
    public final ApiService xtream;

    /**
     * Each instance creates its own job, scope and counter starting at 0, so no two managers share
     * them.
     */
    public SyncManager(final SettingsStore prefs, final ApiService xtream, final CatalogSync catalogSync) {
        Intrinsics.e(prefs, "prefs");
        Intrinsics.e(xtream, "xtream");
        Intrinsics.e(catalogSync, "catalogSync");
        this.prefs = prefs;
        this.xtream = xtream;
        this.catalogSync = catalogSync;
        final t0_2 job = new t0_2();
        // only read, the value is not used
        final W4.e_2 dispatcher = P4.J.a;
        this.scope = P4.B_2.a(a.a_2.P(job, W4.d_2.f));
        this.counter = new AtomicLong(0L);
    }
}
