/*
 * Holds the settings store, the API service and a CatalogSync, all null-checked, together with its
 * own coroutine scope and counter. The scope uses a SupervisorJob on the IO dispatcher, so one
 * failed child does not cancel the rest. The counter starts at 0.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import api.ApiService;
import settings.SettingsStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

public class SyncManager {
    public final AtomicLong counter;
    public final CatalogSync catalogSync;
    public final SettingsStore prefs;
    public final CoroutineScope scope;
    public final ApiService xtream;

    public SyncManager(final SettingsStore prefs, final ApiService xtream, final CatalogSync catalogSync) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(xtream, "xtream");
        Intrinsics.checkNotNullParameter(catalogSync, "catalogSync");
        this.prefs = prefs;
        this.xtream = xtream;
        this.catalogSync = catalogSync;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.counter = new AtomicLong(0L);
    }
}
