/*
 * Opens the series detail screen for series 301 from hand-built intents, inside a
 * LiveCatalog.session that each test closes in finally. The screen loads asynchronously, so the
 * tests wait on the season chips, episode list or resume label before reading them. The window's
 * decor view is then measured and laid out at 1920 by 4000 px so the episode rows exist as
 * children of the list. Clicks on a row or on the resume button are read back as intents from the
 * activity's shadow. The second test first seeds watch history into the same Room database file.
 */
package com.synolix.nnland.ui.seriesdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.synolix.nnland.data.local.db.UserDataDatabase
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The series detail screen against the stand-in panel: seasons, episodes, the TMDB logo in place of the title, and an episode tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeriesDetailActivityTest {

    @Test
    fun seasonsAndEpisodesAreListedAndAnEpisodeTapPlaysIt() {
        // Closed in finally, so a failing assertion still releases it.
        val standIn = LiveCatalog.session()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, SeriesDetailActivity::class.java).putExtra("series_id", 301).putExtra("name", "Glass Harbor")
            val activity = Robolectric.buildActivity(SeriesDetailActivity::class.java, intent).setup().get()
            val b = activity.binding
            // Waits until both chips and episode rows exist; either can arrive first.
            LiveCatalog.waitFor { b.seasonChips.childCount > 0 && b.list.adapter!!.itemCount > 0 }
            // Two season chips, while the list shows only the first season's episodes.
            assertEquals(2, b.seasonChips.childCount)
            assertEquals(3, b.list.adapter!!.itemCount) // season 1: Pilot, Low Tide, The Ledger
            // the stand-in's TMDB logo of Glass Harbor replaces the text title, as on the movie detail
            LiveCatalog.awaitTrue { b.logoImage.visibility == View.VISIBLE && b.titleText.visibility == View.GONE }

            val root = activity.window.decorView
            // Without this explicit measure and layout the list has no child views for getChildAt
            // to return.
            root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1920, 4000)
            // Child 1 is the second episode row; the intent must carry kind series, the episode's
            // stream id and the series id as parent_id.
            b.list.getChildAt(1).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, started.component!!.className)
            assertEquals("series", started.getStringExtra("kind"))
            assertEquals(3010102, started.getIntExtra("stream_id", 0))
            assertEquals(301, started.getIntExtra("parent_id", 0))
        } finally {
            standIn.close()
        }
    }

    /**
     * Collects every TextView's text depth first, so an assertion can find a label anywhere inside
     * an episode row.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun watchHistoryMarksEpisodesAndResumeGoesToTheEpisodeAfterTheLastWatched() {
        val standIn = LiveCatalog.session()
        try {
            val app = RuntimeEnvironment.getApplication()
            runBlocking {
                // A separate handle on media_user.db, closed before the activity starts so the
                // screen reads these rows from the file.
                val db = Room.databaseBuilder(app, UserDataDatabase::class.java, "media_user.db").build()
                // The two rows differ only in content id and last argument; the resume label then
                // points at S01E03, the episode after the second.
                db.historyDao().upsert(UserHistory("series_episode", 3010101, 301, 10_000L, 10_000L, true, 1L))
                db.historyDao().upsert(UserHistory("series_episode", 3010102, 301, 10_000L, 10_000L, true, 2L))
                db.close()
            }
            val intent = Intent(app, SeriesDetailActivity::class.java).putExtra("series_id", 301).putExtra("name", "Glass Harbor")
            val activity = Robolectric.buildActivity(SeriesDetailActivity::class.java, intent).setup().get()
            val b = activity.binding
            // History is read asynchronously, so the test waits for the label before asserting it.
            LiveCatalog.waitFor { b.resumeButton.text.contains("S01E03") }
            assertEquals("Play S01E03", b.resumeButton.text.toString())
            val root = activity.window.decorView
            // tall enough for all three episode rows below the cast
            root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1920, 4000)
            // The first argument is the failure message, listing the row's texts.
            assertTrue(texts(b.list.getChildAt(0)).toString(), "Watched" in texts(b.list.getChildAt(0)))
            // Row 2, the third episode, has no history row, so it reads Not watched.
            assertTrue("Not watched" in texts(b.list.getChildAt(2)))
            b.resumeButton.performClick()
            // Resume starts the episode after the last watched one.
            assertEquals(3010103, shadowOf(activity).nextStartedActivity.getIntExtra("stream_id", 0))
        } finally {
            standIn.close()
        }
    }
}
