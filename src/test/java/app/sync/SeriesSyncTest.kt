/*
 * Runs SeriesSyncRepository against StandIn with a Room database and session settings built inside
 * the test. One SeriesItem, id 301, is stored with the current time in seconds. After syncSeries,
 * getNewEpisodes must list exactly that series, and the latest-episode table must hold its
 * last-modified time. A try/finally closes the database and StandIn even when an assertion fails.
 */
package app.sync

import androidx.room.Room
import api.ApiService
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import settings.SettingsStore
import stubs.StandIn

/** New-episode detection against the stand-in panel: get_series_info per series, the latest episode stored. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class) // the sync alone, without the App's start
class SeriesSyncTest {
    @Test
    fun seriesWithSeveralEpisodesAreListedWithTheirLatestEpisode() = runBlocking {
        // Started here rather than in @Before, so the finally block below owns closing it.
        val standIn = StandIn.start().also { it.useAsProxy() }
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "media.db").build()
        try {
            val prefs = SettingsStore(app)
            prefs.putSetting("session.username", "demo")
            prefs.putSetting("session.password", "demo")
            prefs.putSetting("session.portal_host", "panel.example:8080")
            val now = (System.currentTimeMillis() / 1000).toString()
            db.seriesItemDao().insertAll(listOf(SeriesItem(301, 1, "Glass Harbor", null, null, null, null, null, null, now, null, null, "20")))
            val api = ApiService.create("http://placeholder.local/", OkHttpClient(), Moshi.Builder().add(XtreamLenientAdapters).build())
            // Both DAOs come from the same database, so the sync sees the inserted series and
            // writes its result beside it.
            val repository = SeriesSyncRepository(api, prefs, db.seriesItemDao(), db.seriesLatestEpisodeDao())
            repository.syncSeries()
            // single() fails unless exactly one series is reported.
            val latest = repository.getNewEpisodes().single()
            assertEquals(301, latest.series.seriesId)
            // The stored seriesLastModified must equal the time inserted above.
            assertEquals(now.toLong(), db.seriesLatestEpisodeDao().getLatestEpisodes(listOf(301)).single().seriesLastModified)
        } finally {
            db.close()
            standIn.close()
        }
    }
}
