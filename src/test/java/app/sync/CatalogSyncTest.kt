/*
 * Runs CategorySync and CatalogSync on Robolectric against StandIn, with a Room database, a
 * SettingsStore holding a session and an ApiService. @Before builds these four into fields, and
 * @After closes the database and then StandIn. Each test builds its syncs from those fields. The
 * first collects every emission of the login flow; the second runs runCatalogSync twice and
 * compares the stored stamp and row counts.
 */
package app.sync

import androidx.room.Room
import api.ApiService
import app.catalog.CategoryFilter
import app.catalog.ContentLoader
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import settings.SettingsStore
import stubs.StandIn

/** The catalog sync against the stand-in panel: full download with progress and the 6-hour gate. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class) // the sync alone, without the App's start
class CatalogSyncTest {
    /**
     * lateinit because open() sets them before each test.
     */
    private lateinit var standIn: StandIn
    private lateinit var db: AppDatabase
    private lateinit var prefs: SettingsStore
    private lateinit var api: ApiService

    @Before
    fun open() = runBlocking {
        // StandIn starts first, so the calls made by the sync have somewhere to go.
        standIn = StandIn.start().also { it.useAsProxy() }
        val app = RuntimeEnvironment.getApplication()
        db = Room.databaseBuilder(app, AppDatabase::class.java, "media.db").build()
        prefs = SettingsStore(app)
        prefs.putSetting("session.username", "demo")
        prefs.putSetting("session.password", "demo")
        // CatalogSync reads the session from these keys, so they are set before any sync runs.
        prefs.putSetting("session.portal_host", "panel.example:8080")
        // XtreamLenientAdapters is added to Moshi so the JSON the responses carry can be parsed.
        api = ApiService.create("http://placeholder.local/", OkHttpClient(), Moshi.Builder().add(XtreamLenientAdapters).build())
    }

    @After
    fun close() {
        db.close()
        standIn.close()
    }

    /**
     * A new CategorySync is built per call, but it shares the one database and settings.
     */
    private fun categorySync() = CategorySync(api, db, ContentLoader(db.vodStreamDao(), db.seriesItemDao()),
        CategoryFilter(db.liveCategoryDao(), db.vodCategoryDao(), db.seriesCategoryDao(), prefs))

    @Test
    fun fullDownloadReportsEachStageAndStoresTheCatalog() = runBlocking {
        // toList gathers every emission of the flow.
        val steps = categorySync().createLoginFlow("http://panel.example:8080/", "demo", "demo").toList()
        // A set ignores order and repeats; only emissions still in progress count.
        assertEquals(setOf(SyncStage.LIVE_CATEGORIES, SyncStage.LIVE_STREAMS, SyncStage.VOD_CATEGORIES, SyncStage.VOD_STREAMS,
            SyncStage.SERIES_CATEGORIES, SyncStage.SERIES), steps.filter { it.inProgress }.map { it.stage }.toSet())
        // The last emission must be DONE with progress 1f.
        assertEquals(CatalogProgress(SyncStage.DONE, 1f, 19), steps.last())
        assertEquals(6, db.liveStreamDao().count())
        assertEquals(3, db.vodStreamDao().count())
        assertEquals(2, db.seriesItemDao().count())
    }

    @Test
    fun aSyncWithinSixHoursOnlyRefreshesCategories() = runBlocking {
        // A new RevisionCounter starts from zero, so 1 after one sync shows a single bump.
        val catalog = CatalogSync(categorySync(), db, prefs, RevisionCounter())
        catalog.runCatalogSync()
        val first = prefs.getSetting("catalog.last_sync_ms")
        assertEquals(1L, catalog.revision.revision.value)
        // Clearing the VOD rows makes a second download visible as a nonzero count.
        db.vodStreamDao().deleteAll()
        catalog.runCatalogSync() // live streams are stored and the last sync is fresh: no download, no new stamp
        assertEquals(first, prefs.getSetting("catalog.last_sync_ms"))
        // The count stays 0, so the second run did not fetch VOD streams again.
        assertEquals(0, db.vodStreamDao().count())
    }
}
