package com.synolix.nnland.ui.playstream

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.room.Room
import api.ApiService
import app.catalog.CategoryFilter
import app.catalog.ContentLoader
import app.sync.CategorySync
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import settings.SettingsStore
import stubs.StandIn

/**
 * The signed-in state the live screens open on: the stand-in panel up as proxy, the session stored,
 * and the panel's catalog synced into media.db (as the login's sync leaves it).
 */
internal object LiveCatalog {
    fun signIn(): StandIn = runBlocking {
        val standIn = StandIn.start().also { it.useAsProxy() }
        val app = RuntimeEnvironment.getApplication()
        val prefs = SettingsStore(app)
        prefs.putSetting("session.username", "demo")
        prefs.putSetting("session.password", "demo")
        prefs.putSetting("session.portal_host", "panel.example:8080")
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "media.db").build()
        val api = ApiService.create("http://placeholder.local/", OkHttpClient(), Moshi.Builder().add(XtreamLenientAdapters).build())
        CategorySync(api, db, ContentLoader(db.vodStreamDao(), db.seriesItemDao()),
            CategoryFilter(db.liveCategoryDao(), db.vodCategoryDao(), db.seriesCategoryDao(), prefs))
            .createLoginFlow("http://panel.example:8080/", "demo", "demo").toList()
        db.close()
        standIn
    }

    /** Runs the main looper for [ms] of real time, so IO work (database, stand-in) can post back. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
    }

    fun key(activity: android.app.Activity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }
}

/** The live TV screen opened from the channel list: a channel plays with its EPG, switches, goes fullscreen. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayStreamEpgActivityTest {
    private lateinit var standIn: StandIn

    @Before fun open() { standIn = LiveCatalog.signIn() }
    @After fun close() = standIn.close()

    private fun launch(streamId: Int, categoryId: String?): PlayStreamEpgActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayStreamEpgActivity::class.java)
            .putExtra("stream_id", streamId).putExtra("category_id", categoryId)
        val activity = Robolectric.buildActivity(PlayStreamEpgActivity::class.java, intent).setup().get()
        LiveCatalog.settle()
        return activity
    }

    @Test
    fun opensTheChannelWithItsEpgAndSwitchesChannels() {
        val activity = launch(101, "1")
        var state = activity.viewModel.uiState.value
        assertEquals(101, state.currentChannel.streamId)
        assertEquals(listOf("Harbor News", "City Talk"), state.channels.map { it.name })
        assertEquals("Harbor News", activity.binding.channelName.text.toString())
        // The short EPG came from the panel; the now line shows its current programme.
        assertTrue(state.epg.isNotEmpty())
        val shows = listOf("Morning Briefing", "Market Watch", "World Desk", "Weather Hour")
        assertTrue(activity.binding.nowTitleText.text.toString(), shows.any { activity.binding.nowTitleText.text.contains(it) })
        assertEquals(101, activity.lastStreamId)

        LiveCatalog.key(activity, KeyEvent.KEYCODE_CHANNEL_DOWN)
        LiveCatalog.settle()
        state = activity.viewModel.uiState.value
        assertEquals("City Talk", state.currentChannel.name)
        assertEquals("City Talk", activity.binding.channelName.text.toString())
        assertEquals(102, activity.lastStreamId)
        assertTrue(state.epg.isNotEmpty())

        // At the end of the list a further step keeps the channel (no wrap).
        LiveCatalog.key(activity, KeyEvent.KEYCODE_CHANNEL_DOWN)
        LiveCatalog.settle(300)
        assertEquals(102, activity.viewModel.uiState.value.currentChannel.streamId)
    }

    @Test
    fun thePictureGoesFullscreenAndBackLeavesIt() {
        val activity = launch(101, "1")
        activity.binding.playerArea.performClick()
        LiveCatalog.settle(300)
        assertTrue(activity.fullscreenOpen)
        // The first Back hides the controls overlay if it is up, the next one leaves fullscreen.
        repeat(2) { if (activity.fullscreenOpen) LiveCatalog.key(activity, KeyEvent.KEYCODE_BACK) }
        LiveCatalog.settle(300)
        assertFalse(activity.fullscreenOpen)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noSeedOpensTheFirstChannelOfTheFirstCategory() {
        // Home in portrait opens the screen with stream 0 and no category.
        val state = launch(0, null).viewModel.uiState.value
        assertEquals("1", state.currentCategoryId)
        assertEquals(101, state.currentChannel.streamId)
    }
}
