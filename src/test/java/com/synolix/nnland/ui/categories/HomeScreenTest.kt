/*
 * Starts a StandIn as proxy and writes a signed-in session into SettingsStore before each test,
 * then builds CategoriesActivity in a landscape TV configuration. The test waits for the header to
 * show an expiry line and a weather place, and drops any activity starts already queued. It then
 * clicks each tile in turn and checks which activity it starts. The three catalog tiles all open
 * ChannelListActivity and are told apart by their channel_kind extra, collected in click order.
 */
package com.synolix.nnland.ui.categories

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synolix.nnland.ui.catchup.CatchUpActivity
import com.synolix.nnland.ui.channellist.ChannelListActivity
import com.synolix.nnland.ui.favorites.FavoritesActivity
import com.synolix.nnland.ui.guide.GuideActivity
import com.synolix.nnland.ui.messaging.MessagesActivity
import com.synolix.nnland.ui.multi.MultiScreenActivity
import com.synolix.nnland.ui.radio.RadioActivity
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.util.concurrent.TimeUnit

/** The home screen of a signed-in user: the header (account expiry, weather) and where each tile leads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi") // a TV in landscape: the live tile opens the channel list
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class HomeScreenTest {
    private lateinit var standIn: StandIn

    @Before
    fun up(): Unit = runBlocking {
        standIn = StandIn.start().also { it.useAsProxy() }
        SettingsStore(RuntimeEnvironment.getApplication()).apply {
            clear() // the settings DataStore outlives one test
            putSetting("session.username", "demo")
            putSetting("session.password", "demo")
            putSetting("session.portal_host", "panel.example:8080")
            // The expiry is stored in seconds, 30 days ahead: current millis / 1000 + 30 × 86,400.
            // That lets the header show an "Expires" line.
            putSetting("account.exp_date", (System.currentTimeMillis() / 1000 + 30 * 86_400L).toString())
        }
        // Ends the block with Unit, so runBlocking yields Unit, matching the declared return type
        // of this @Before method.
        Unit
    }

    @After
    fun down() = standIn.close()

    /**
     * A depth-first walk that appends each TextView's text, parents before children, into one list
     * shared by the recursive calls.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Runs the main looper in real time until [probe] holds (header loaders post back from IO). */
    private fun await(probe: () -> Boolean): Boolean {
        // A 20-second deadline on the real clock.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks due within 50 ms, then sleeps 50 real ms, so work on
            // other threads can post back before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (probe()) return true
            Thread.sleep(50)
        }
        // Returns false at the deadline, and the caller's assertTrue then fails.
        return false
    }

    @Test
    fun headerShowsExpiryAndWeatherAndEachTileOpensItsScreen() {
        val home = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        val root = home.window.decorView
        // Both texts must be present in the same check. On failure, the message lists every text
        // on screen.
        assertTrue(texts(root).toString(), await { texts(root).any { it.startsWith("Expires") } && texts(root).contains("Lisbon") })
        // Drop what the home screen opened on its own (none expected, but not part of the tiles).
        while (shadowOf(home).nextStartedActivity != null) Unit
        val b = home.binding
        // Tiles are clicked in this order, which also fixes the order of the collected kinds.
        val tiles = listOf<Pair<View, Class<out Activity>>>(
            b.cardLiveTv.root to ChannelListActivity::class.java,
            b.cardMovies.root to ChannelListActivity::class.java,
            b.cardSeries.root to ChannelListActivity::class.java,
            b.cardRadio.root to GuideActivity::class.java,
            b.deckDarter.root to FavoritesActivity::class.java,
            b.deckWhiteboard.root to MultiScreenActivity::class.java,
            b.deckHabit.root to CatchUpActivity::class.java,
            b.deckSpin.root to RadioActivity::class.java,
            b.deckSeriesLatest.root to SettingsActivity::class.java,
            b.settingsButton to MessagesActivity::class.java,
        )
        val kinds = mutableListOf<String?>()
        for ((tile, screen) in tiles) {
            // performClick runs the listener at once, so the started intent is already recorded
            // when it is read next.
            tile.performClick()
            val started = shadowOf(home).nextStartedActivity
            // A tile that starts nothing gives null here and fails the comparison.
            assertEquals(screen.name, started?.component?.className)
            // Only tiles that put a channel_kind extra add to the list.
            started.getStringExtra("channel_kind")?.let { kinds += it }
        }
        // Exactly the first three tiles supply a kind, in the order LIVE, VOD, SERIES. A kind from
        // any other tile would break this list.
        assertEquals(listOf("LIVE", "VOD", "SERIES"), kinds)
    }
}
