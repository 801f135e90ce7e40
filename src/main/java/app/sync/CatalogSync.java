/*
 * Holds the collaborators for catalog syncing together with a coroutine scope, a mutex and a
 * counter. The constructor rejects null arguments through Intrinsics before storing anything. No
 * methods are declared, so the fields are the whole contract.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import com.synolix.nnland.data.local.db.AppDatabase;

import settings.SettingsStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

public class CatalogSync {
    public final AtomicLong counter;
    public final CategorySync downloader;
    public final AppDatabase database;
    public final Mutex dispatcher;
    public final SettingsStore prefs;
    public final RevisionCounter revision;
    public final CoroutineScope scope;

    /**
     * Each instance builds its own job, scope, mutex and a counter starting at 0, so no two
     * CatalogSync objects share them.
     */
    public CatalogSync(final CategorySync downloader, final AppDatabase appDatabase, final SettingsStore prefs, final RevisionCounter revision) {
        Intrinsics.checkNotNullParameter(downloader, "downloader");
        Intrinsics.checkNotNullParameter(appDatabase, "db");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(revision, "revision");
        this.downloader = downloader;
        this.database = appDatabase;
        this.prefs = prefs;
        this.revision = revision;
        // SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope;
        // work runs on the IO dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // false creates the mutex unlocked.
        this.dispatcher = MutexKt.Mutex(false);
        this.counter = new AtomicLong(0L);
    }
}
