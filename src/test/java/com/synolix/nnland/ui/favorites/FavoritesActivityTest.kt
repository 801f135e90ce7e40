/*
 * Writes favourites straight into the user-data Room database and hides one VOD category in
 * settings. It then opens FavoritesActivity and checks its live, VOD and series rows, their empty
 * views, and the click into the live player. Each test signs in through LiveCatalog and opens a
 * SettingsStore beforehand, and closes the StandIn afterwards.
 */
package com.synolix.nnland.ui.favorites

import android.view.View
import androidx.room.Room
import app.browse.FavoriteItem
import com.synolix.nnland.data.local.db.UserDataDatabase
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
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

/** The favourites screen over a synced catalog: three rows, newest favourite first, hidden categories left out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoritesActivityTest {
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun syncCatalog() {
        standIn = LiveCatalog.signIn()
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = standIn.close()

    /**
     * Each row's time is 1000 plus its index, so later arguments are newer. For live favourites
     * this gives 999 at 1004, 101 at 1001 and 103 at 1000. With newest first and 999 not shown,
     * the row reads Harbor News (101) then Goal Arena (103).
     */
    private fun favorites(vararg rows: Pair<String, Int>) = runBlocking {
        // The database is opened for the inserts only and closed again before the activity is
        // built.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDataDatabase::class.java, "media_user.db").build()
        rows.forEachIndexed { i, (type, id) -> db.favoriteDao().insert(Favorite(type, id, 1000L + i)) }
        db.close()
    }

    /**
     * Adapter items are untyped, so each one is cast, and anything other than a FavoriteItem
     * throws ClassCastException.
     */
    private fun names(items: List<*>) = items.map { (it as FavoriteItem).name }

    @Test
    fun rowsNewestFirstWithoutHiddenCategoriesAndOpenTheLivePlayer() {
        favorites("live" to 103, "live" to 101, "vod" to 203, "vod" to 201, "live" to 999)
        runBlocking { prefs.putSetting("categories.hidden.vod", "11") } // Quiet Orchard's category
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        // The test waits until the live row holds both channels before reading any row.
        LiveCatalog.awaitTrue { activity.liveAdapter.itemCount == 2 }
        assertEquals(listOf("Harbor News", "Goal Arena"), names(activity.liveAdapter.items))
        assertEquals(listOf("Iron Tide"), names(activity.vodAdapter.items))
        // No series favourite was stored, so the series row shows its own empty text. The
        // screen-wide empty view stays gone because the other rows have items.
        assertEquals(0, activity.seriesAdapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.seriesEmpty.visibility)
        assertEquals(View.GONE, activity.binding.seriesList.visibility)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        // Position 0 is Harbor News, so the live player opens with stream 101.
        activity.binding.liveList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayStreamEpgActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra("stream_id", -1))
    }
}
