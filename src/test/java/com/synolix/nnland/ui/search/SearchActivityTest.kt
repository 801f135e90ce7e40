/*
 * Exercises the search screen against the catalog that LiveCatalog.signIn prepares before each
 * test. Each test types into etSearch and then waits with LiveCatalog.awaitTrue, because the live,
 * vod and series adapters fill asynchronously. The SettingsStore created in setup lets a test hide
 * categories before the activity is built. A second Room handle on the same database file checks
 * the favourites the screen writes. standIn is closed after every test.
 */
package com.synolix.nnland.ui.search

import androidx.room.Room
import app.browse.FavoriteItem
import app.contentlist.SearchResultsAdapter
import com.synolix.nnland.data.local.db.UserDataDatabase
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import settings.SettingsStore
import stubs.StandIn

/**
 * The search screen over a synced catalog: a name search fills the three rows, a two-word query
 * also searches the person on TMDB (stand-in) and lists the library titles of their credits, and a
 * long-press toggles a favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchActivityTest {
    /**
     * Holds what signIn returns; close() releases it after each test.
     */
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun syncCatalog() {
        standIn = LiveCatalog.signIn()
        // Created before any activity exists, so a test can store settings that the screen will
        // read when it is built.
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = standIn.close()

    /**
     * Casts every row to FavoriteItem; a row of any other type throws ClassCastException.
     */
    private fun names(adapter: SearchResultsAdapter) = adapter.currentList.map { (it as FavoriteItem).name }

    @Test
    fun nameSearchThenPersonSearch() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("harbor")
        // Waits until both the live and series rows have filled; vod must stay empty for this
        // query.
        LiveCatalog.awaitTrue { activity.liveAdapter.itemCount > 0 && activity.seriesAdapter.itemCount > 0 }
        assertEquals(listOf("Harbor News"), names(activity.liveAdapter))
        assertEquals(listOf("Glass Harbor"), names(activity.seriesAdapter))
        assertEquals(0, activity.vodAdapter.itemCount)

        // no title holds the name: the person's movie and TV credits found in the library
        activity.binding.etSearch.setText("Ada Stone")
        // Only vod is waited on; the series row still shows Glass Harbor from the person's
        // credits.
        LiveCatalog.awaitTrue { activity.vodAdapter.itemCount > 0 }
        // Compared as a set because the order of the two credits is not fixed by the test.
        assertEquals(setOf("Iron Tide", "Iron Tide 2"), names(activity.vodAdapter).toSet())
        assertEquals(listOf("Glass Harbor"), names(activity.seriesAdapter))

        activity.binding.etSearch.setText("")
        // Clearing the text must empty both the vod and the series rows.
        LiveCatalog.awaitTrue { activity.vodAdapter.itemCount == 0 && activity.seriesAdapter.itemCount == 0 }
    }

    @Test
    fun longPressTogglesTheFavourite() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("goal")
        // Also waits for the view holder, because the long press needs a laid-out row.
        LiveCatalog.awaitTrue { activity.liveAdapter.itemCount == 1 && activity.binding.rvSearchLive.findViewHolderForAdapterPosition(0) != null }
        val row = activity.binding.rvSearchLive.findViewHolderForAdapterPosition(0)!!.itemView
        // A separate Room instance on media_user.db reads the favourites the screen writes.
        val favorites = Room.databaseBuilder(activity, UserDataDatabase::class.java, "media_user.db").build().favoriteDao()
        row.performLongClick()
        // The favourite is written asynchronously, so the test polls the database for live id 103.
        LiveCatalog.awaitTrue { runBlocking { favorites.isFavorite("live", 103) } }
        // the star redraws the row, which is back in the list after the next layout
        LiveCatalog.awaitTrue { activity.liveAdapter.selectedIds.contains(103) && activity.binding.rvSearchLive.findViewHolderForAdapterPosition(0) != null }
        // A second long press on the redrawn row must remove the favourite again.
        activity.binding.rvSearchLive.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        LiveCatalog.awaitTrue { runBlocking { !favorites.isFavorite("live", 103) } }
    }

    @Test
    fun hiddenCategoriesStayOutOfNameAndPersonResults() {
        // Stored before the activity is built, so the screen reads the hidden category when it
        // starts.
        runBlocking { prefs.putSetting("categories.hidden.vod", "10") } // both Iron Tide films
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("Ada Stone")
        LiveCatalog.awaitTrue { activity.seriesAdapter.itemCount > 0 }
        assertEquals(listOf("Glass Harbor"), names(activity.seriesAdapter))
        assertEquals(0, activity.vodAdapter.itemCount)
        // With category 10 hidden, Quiet Orchard is the only film this one-letter query still
        // returns.
        activity.binding.etSearch.setText("i")
        LiveCatalog.awaitTrue { activity.liveAdapter.itemCount > 0 }
        assertEquals(listOf("Quiet Orchard"), names(activity.vodAdapter))
    }

    @Test
    fun openingAResultStartsItsScreen() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("i") // City Talk, Quiet Orchard, Desk Nine…
        val rows = listOf(activity.binding.rvSearchLive, activity.binding.rvSearchVod, activity.binding.rvSearchSeries)
        LiveCatalog.awaitTrue { rows.all { it.findViewHolderForAdapterPosition(0) != null } }
        // Each click is followed at once by removing its intent, so the three intents line up with
        // the three rows.
        val opened = rows.map { list ->
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(activity).nextStartedActivity
        }
        val live = activity.liveAdapter.currentList[0] as app.browse.LiveItem
        // substringAfterLast drops the package, so only the bare class names are compared.
        assertEquals(listOf("PlayerActivity", "VodDetailActivity", "SeriesDetailActivity"), opened.map { it.component!!.shortClassName.substringAfterLast('.') })
        // Each screen gets the id of the first row's raw entity: stream_id for live and vod,
        // series_id for series.
        assertEquals(live.raw.streamId, opened[0].getIntExtra("stream_id", -1))
        assertEquals((activity.vodAdapter.currentList[0] as app.browse.VodItem).raw.streamId, opened[1].getIntExtra("stream_id", -1))
        assertEquals((activity.seriesAdapter.currentList[0] as app.browse.SeriesItemRow).raw.seriesId, opened[2].getIntExtra("series_id", -1))
    }
}
