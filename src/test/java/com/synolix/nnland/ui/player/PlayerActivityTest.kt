/*
 * Runs PlayerActivity end to end under Robolectric with the session from LiveCatalog.session. It
 * checks which URI the ExoPlayer instance is given, where playback starts, and what the watch
 * history records. Activities are built either from intents assembled by player or from the intent
 * that startUrl and startLive leave on the application. Every wait then goes through
 * LiveCatalog.waitFor, which runs the main looper in real time until a condition holds or a
 * timeout passes. Completion rules are checked by saving chosen positions with WatchHistorySaver
 * and reading the row back through reminderRepository. The series and live tests cover playlist
 * order and what happens at either end of a playlist.
 */
package com.synolix.nnland.ui.player

import android.content.Intent
import androidx.room.Room
import app.player.WatchHistorySaver
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.experimental.LazyApplication
import settings.SettingsStore
import stubs.StandIn

/** The player with movies and series episodes from the stand-in panel (ExoPlayer runs for real). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerActivityTest {
    /**
     * Created in signIn for each test and closed after it; every player here plays from the
     * session and proxy it sets up.
     */
    private lateinit var standIn: StandIn

    @Before
    fun signIn() {
        standIn = LiveCatalog.session()
    }

    @After
    fun close() = standIn.close()

    /**
     * Int values go in as Int extras and everything else as its toString. This way stream_id and
     * parent_id keep their numeric type, while kind, names and extensions are strings.
     */
    private fun player(vararg extras: Pair<String, Any>): PlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    @Test
    fun movieOpensItsPanelUrlAndResumesFromHistory() {
        // The history row is written through the first player's DAO, as the player itself saves it.
        val first = player("kind" to "vod", "stream_id" to 203, "stream_name" to "Quiet Orchard", "container_ext" to "mp4")
        // A history row for vod 201 is saved before the second player opens, so that player has a
        // resume point to find. The lastPlayedAt check further down must rise above the 1L passed
        // here.
        runBlocking { first.reminderRepository.upsert(UserHistory("vod", 201, null, 4_000L, 10_000L, false, 1L)) }
        val activity = player("kind" to "vod", "stream_id" to 201, "stream_name" to "Iron Tide", "container_ext" to "mp4")
        // the stand-in serves 10 s of silent audio
        LiveCatalog.waitFor { activity.playerController?.exoPlayer?.currentMediaItem != null && (activity.playerController?.position ?: 0) >= 4_000L }
        val uri = activity.playerController!!.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The expected URI combines the stored host and credentials with the intent's stream id
        // 201 and extension mp4.
        assertEquals("http://panel.example:8080/movie/demo/demo/201.mp4", uri)
        assertTrue("resumed at " + activity.playerController!!.position, activity.playerController!!.position >= 4_000L)
        assertEquals("Iron Tide", activity.binding.titleText.text.toString())
        // leaving the player saves the progress it measured (a 10 s file is all but finished: completed)
        activity.saveWatchProgress()
        // Waits up to 3 s for lastPlayedAt to exceed the 1L seeded above; that rise shows the save
        // from saveWatchProgress reached the database.
        LiveCatalog.waitFor(3000) { runBlocking { activity.reminderRepository.queryHistoryItem("vod", 201)!!.lastPlayedAt } > 1L }
        val row = runBlocking { activity.reminderRepository.queryHistoryItem("vod", 201)!! }
        // The 9–11 s window allows the duration measured by the player to differ slightly from the
        // file's nominal 10 s.
        assertTrue("duration " + row.durationMs, row.durationMs in 9_000L..11_000L)
        assertTrue(row.completed)
    }

    @Test
    fun savedProgressCompletesNearTheEnd() = runBlocking {
        val activity = player("kind" to "vod", "stream_id" to 202, "stream_name" to "Iron Tide 2", "container_ext" to "mkv")
        val dao = activity.reminderRepository
        // Saves 1 200 000 of 6 300 000 ms, about 19 %, with over 5 000 s left, which stays below
        // both completion rules.
        WatchHistorySaver(activity, "vod", 202, 6_300_000L, true, 1_200_000L, null, 5L).save()
        var row = dao.queryHistoryItem("vod", 202)!!
        assertEquals(1_200_000L, row.positionMs)
        assertFalse(row.completed)
        // 95 %: completed, and the position becomes the whole duration
        WatchHistorySaver(activity, "vod", 202, 6_300_000L, true, 5_985_000L, null, 6L).save()
        row = dao.queryHistoryItem("vod", 202)!!
        assertTrue(row.completed)
        // Once completed, the stored position is the full duration, 6 300 000, not the 5 985 000
        // passed in.
        assertEquals(6_300_000L, row.positionMs)
        // under 30 s left: completed too (the stand-in's 10 s file, watched to 9.5 s)
        WatchHistorySaver(activity, "vod", 202, 10_000L, true, 9_500L, null, 7L).save()
        assertTrue(dao.queryHistoryItem("vod", 202)!!.completed)
        // a completed movie does not resume: the player starts it from the beginning
        val again = player("kind" to "vod", "stream_id" to 202, "stream_name" to "Iron Tide 2", "container_ext" to "mkv")
        // The new player for id 202 gets up to 8 s to load its item. Then a waitFor on false
        // always runs its full 2 s, giving any resume seek time to happen before the checks.
        LiveCatalog.waitFor(8000) { again.playerController?.exoPlayer?.currentMediaItem != null }
        LiveCatalog.waitFor(2000) { false }
        // pendingSeekMs is null and the position stays under 5 s, so no resume was queued for the
        // completed row.
        assertEquals(null, again.pendingSeekMs)
        assertTrue((again.playerController?.position ?: 0L) < 5_000L)
    }

    @Test
    fun episodePlaysInItsSeriesAndNextEpisodeFollowsAcrossSeasons() {
        val activity = player("kind" to "series", "stream_id" to 3010103, "stream_name" to "The Ledger", "container_ext" to "mkv", "parent_id" to 301)
        // playlistIds fills once the series' episodes have loaded, so a non-empty list marks the
        // load as done.
        LiveCatalog.waitFor { activity.playlistIds.isNotEmpty() }
        // The list holds the episodes of all seasons in one order, so the entry after 3010103 is
        // 3010201 and playNextInPlaylist moves on without a separate season step.
        assertEquals(listOf(3010101, 3010102, 3010103, 3010201, 3010202), activity.playlistIds.toList())
        assertEquals(1, activity.selectedSeason)
        activity.playNextInPlaylist()
        // streamId and the title change as soon as the call returns, before the new media item
        // loads, which is why the URI is waited for separately below.
        assertEquals(3010201, activity.streamId)
        assertEquals("Return", activity.binding.titleText.text.toString())
        LiveCatalog.waitFor { activity.playerController?.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()?.contains("3010201") == true }
        assertEquals("http://panel.example:8080/series/demo/demo/3010201.mkv",
            activity.playerController!!.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // after the last episode the player closes
        activity.playNextInPlaylist()
        assertEquals(3010202, activity.streamId)
        // Calling it while the last id is playing finishes the activity instead of wrapping.
        activity.playNextInPlaylist()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCountdownsEndPlaysTheNextEpisodeAndTheBannerItsPlot() {
        // the stand-in's episodes last 10 s: the up-next countdown runs from the start and ends with the episode
        val activity = player("kind" to "series", "stream_id" to 3010101, "stream_name" to "Pilot", "container_ext" to "mkv", "parent_id" to 301)
        fun playing() = activity.playerController?.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString()
        // Waits up to 30 s for the next episode's file to be the current item and at least 2 s
        // into playback, so the automatic switch has fully taken place.
        LiveCatalog.waitFor(30000) { playing().endsWith("3010102.mkv") && activity.playerController!!.position >= 2_000L }
        assertEquals("http://panel.example:8080/series/demo/demo/3010102.mkv", playing())
        assertEquals(3010102, activity.streamId)
        // Unlike stepping past the last episode, the countdown's switch keeps the activity open.
        assertFalse(activity.isFinishing)
        // The plot text is waited for on its own, because it can update after the stream has
        // switched.
        LiveCatalog.waitFor { activity.binding.tvPlot.text.endsWith("episode 2") }
        assertEquals("Glass Harbor, season 1, episode 2", activity.binding.tvPlot.text.toString())
    }

    @Test
    fun aCatchUpProgrammePlaysOnceAndThePlayerClosesAtItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        // Yesterday in UTC, written in the path by LocalDate's yyyy-MM-dd toString, so the
        // programme's start always lies in the past.
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1)
        val url = "http://panel.example:8080/timeshift/demo/demo/30/$day:20-00/103.ts" // 10 s from the stand-in
        PlayerActivity.startUrl(app, url, "Goal Arena")
        // startUrl only starts an activity; its intent is taken from the application's started
        // activities and used to build the activity under test.
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        LiveCatalog.waitFor { activity.playerController?.exoPlayer?.currentMediaItem != null }
        assertEquals(url, activity.playerController!!.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // No key press or call ends playback here: the activity finishing by itself within 30 s is
        // the behaviour under test.
        LiveCatalog.waitFor(30000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutASessionThePlayerShowsAnErrorAndRetry() {
        // Only the username is blanked; the password and host from LiveCatalog.session stay, and
        // the error below shows the player then treats the session as missing.
        runBlocking { SettingsStore(RuntimeEnvironment.getApplication()).putSetting("session.username", "") }
        val activity = player("kind" to "vod", "stream_id" to 201, "stream_name" to "Iron Tide", "container_ext" to "mp4")
        LiveCatalog.waitFor(5000) { activity.binding.errorText.visibility == android.view.View.VISIBLE }
        assertEquals("No stream to play: sign in first", activity.binding.errorText.text.toString())
        assertEquals(android.view.View.VISIBLE, activity.binding.retryButton.visibility)
        // No media item was ever set on ExoPlayer.
        assertEquals(null, activity.playerController?.exoPlayer?.currentMediaItem)
    }

    @Test
    fun liveChannelPlaysWithItsCategoryListAndChannelUpWraps() {
        val app = RuntimeEnvironment.getApplication()
        // Rows are written straight into media.db, the database the activity reads, instead of
        // being synced from the panel.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "media.db").build()
        runBlocking {
            db.liveCategoryDao().insertAll(listOf(LiveCategory("1", "News"), LiveCategory("2", "Sports")))
            db.liveStreamDao().insertAll(listOf(
                LiveStream(101, 1, "Harbor News", "live", null, "harbor.news", null, "1", null, 1, null, 3),
                LiveStream(102, 2, "City Talk", "live", null, "city.talk", null, "1", null, 0, null, 0),
                LiveStream(103, 3, "Goal Arena", "live", null, "goal.arena", null, "2", null, 1, null, 7)))
        }
        // This handle is closed before the activity starts, so only the activity's own instance
        // stays open.
        db.close()
        // live plays on VLC unless the user picks ExoPlayer (the VLC here is a stand-in)
        runBlocking { SettingsStore(app).putSetting("player.live", "exo") }
        PlayerActivity.startLive(app, 102, "City Talk")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        LiveCatalog.waitFor { activity.playlistIds.isNotEmpty() && activity.playerController?.exoPlayer?.currentMediaItem != null }
        assertEquals("http://panel.example:8080/live/demo/demo/102.m3u8",
            activity.playerController!!.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Two chips, one for each category inserted above.
        assertEquals(2, activity.binding.categoryChips.childCount)
        assertEquals(listOf(101, 102), activity.playlistIds.toList()) // the channels of News, the channel's category
        activity.stepChannel(1) // past the last channel: back to the first
        assertEquals(101, activity.streamId)
        assertEquals("Harbor News", activity.binding.titleText.text.toString())
        // Stepping back from 101 wraps the other way and lands on 102 again.
        activity.stepChannel(-1)
        assertEquals(102, activity.streamId)
    }
}
