package app.sync;

import P4.t0_2;

import com.synolix.nnland.data.local.db.AppDatabase;

import settings.SettingsStore;
import z3.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

public final class CatalogSync {
    public final AtomicLong counter;
    public final CategorySync downloader;
    public final AppDatabase database;
    public final X4.d_2 dispatcher;
    public final SettingsStore prefs;
    public final RevisionCounter revision;
    public final U4.c_2 scope;

    /**
     * Each instance builds its own job, scope, X4.d_2 and a counter starting at 0, so no two
     * CatalogSync objects share them.
     */
    public CatalogSync(final CategorySync downloader, final AppDatabase appDatabase, final SettingsStore prefs, final RevisionCounter revision) {
        Intrinsics.e(downloader, "downloader");
        Intrinsics.e(appDatabase, "db");
        Intrinsics.e(prefs, "prefs");
        Intrinsics.e(revision, "revision");
        this.downloader = downloader;
        this.database = appDatabase;
        this.prefs = prefs;
        this.revision = revision;
        final t0_2 job = new t0_2();
        // only read, the value is not used
        final W4.e_2 defaultDispatcher = P4.J.a;
        this.scope = P4.B_2.a(a.a_2.P(job, W4.d_2.f));
        this.dispatcher = new X4.d_2();
        this.counter = new AtomicLong(0L);
    }
}
