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
import kotlinx.coroutines.flow.first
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
    /** The stand-in panel up as proxy and the session stored (demo on panel.example:8080), nothing synced. */
    fun session(): StandIn = runBlocking {
        val standIn = StandIn.start().also { it.useAsProxy() }
        val prefs = SettingsStore(RuntimeEnvironment.getApplication())
        prefs.putSetting("session.username", "demo")
        prefs.putSetting("session.password", "demo")
        prefs.putSetting("session.portal_host", "panel.example:8080")
        standIn
    }

    fun signIn(): StandIn = runBlocking {
        val standIn = session()
        val app = RuntimeEnvironment.getApplication()
        val prefs = SettingsStore(app)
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

    /** Runs the main looper in real time until [done] holds or [ms] have passed (work on IO threads posts back). */
    fun waitFor(ms: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Runs the main looper in real time until [done] holds; fails the test after 10 s. */
    fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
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
    fun fullscreenKeysCycleTheScaleAndThePanelPicksAChannelOfAnotherCategory() = runBlocking {
        val activity = launch(101, "1")
        activity.binding.playerArea.performClick()
        LiveCatalog.key(activity, KeyEvent.KEYCODE_PROG_RED)
        LiveCatalog.settle(500)
        assertEquals(1, activity.scaleMode)
        assertEquals(android.view.View.VISIBLE, activity.binding.aspectIndicator.visibility)
        assertEquals("1", activity.settingsStore.getSetting("player.scale_mode"))

        LiveCatalog.key(activity, KeyEvent.KEYCODE_PROG_YELLOW)
        LiveCatalog.settle(500)
        assertEquals(android.view.View.VISIBLE, activity.binding.fsPanel.visibility)
        val sports = activity.fsCatAdapter.currentList.indexOfFirst { (it as com.synolix.nnland.data.local.db.entities.LiveCategory).id == "2" }
        activity.binding.fsCategoryList.findViewHolderForAdapterPosition(sports)!!.itemView.performClick()
        LiveCatalog.settle(800)
        assertEquals(listOf("Goal Arena", "Court Side"),
            activity.fsChanAdapter.currentList.map { (it as com.synolix.nnland.data.local.db.entities.LiveStream).name })
        activity.binding.fsChannelList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LiveCatalog.settle()
        val state = activity.viewModel.uiState.value
        assertEquals(103, state.currentChannel.streamId)
        assertEquals("2", state.currentCategoryId)
        assertEquals(103, activity.lastStreamId)

        LiveCatalog.key(activity, KeyEvent.KEYCODE_BACK) // closes the panel only
        assertEquals(android.view.View.GONE, activity.binding.fsPanel.visibility)
        assertTrue(activity.fullscreenOpen)

        // The favourite button adds the playing channel to the favourites, a second press removes it.
        activity.binding.favoriteButton.performClick()
        LiveCatalog.settle(500)
        assertEquals(activity.getString(com.synolix.nnland.R.string.favorite_added), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.binding.favoriteButton.performClick()
        LiveCatalog.settle(500)
        assertEquals(activity.getString(com.synolix.nnland.R.string.favorite_removed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressOnAComingProgrammeSetsAReminderAndOnAStartedOneDoesNot() = runBlocking {
        val activity = launch(101, "1")
        val listings = activity.epgAdapter.currentList.map { it as com.synolix.nnland.data.remote.dto.EpgListingDto }
        val now = System.currentTimeMillis()
        val started = listings.indexOfFirst { (app.catalog.AppUtils.getStartMillis(it) ?: Long.MAX_VALUE) < now }
        val coming = listings.indexOfFirst { (app.catalog.AppUtils.getStartMillis(it) ?: 0L) > now }
        fun longPress(position: Int) {
            activity.binding.epgList.scrollToPosition(position)
            LiveCatalog.settle(200)
            activity.binding.epgList.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            LiveCatalog.settle(200)
        }

        longPress(started)
        assertEquals(activity.getString(2131886552), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())

        longPress(coming)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        LiveCatalog.settle(800)
        val reminder = activity.reminderDao.observeAll().first().single()
        val start = app.catalog.AppUtils.getStartMillis(listings[coming])!!
        assertEquals(101, reminder.streamId)
        assertEquals(start, reminder.startMs)
        assertEquals(PlayStreamEpgActivity.decodeText(listings[coming].title!!), reminder.programTitle)
        // The alarm goes to the reminder receiver five minutes before the start.
        val alarms = shadowOf(activity.getSystemService(android.app.AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime in (start - 5 * 60_000L)..start)
        assertEquals(reminder.id, shadowOf(alarm.operation).savedIntent.getLongExtra("reminder_id", -1))
    }

    @Test
    fun noSeedOpensTheFirstChannelOfTheFirstCategory() {
        // Home in portrait opens the screen with stream 0 and no category.
        val state = launch(0, null).viewModel.uiState.value
        assertEquals("1", state.currentCategoryId)
        assertEquals(101, state.currentChannel.streamId)
        // A category the panel no longer has, with no favourites, falls back the same way.
        val unknown = launch(0, "999").viewModel.uiState.value
        assertEquals("1", unknown.currentCategoryId)
        assertEquals(101, unknown.currentChannel.streamId)
    }
}
