/*
 * Opens VodDetailActivity with the extras a channel-list row passes, and waits until both the plot
 * and the TMDB cast have arrived. It then checks that play starts PlayerActivity for that stream.
 * A second test writes watch history into the user-data database. A partly watched movie must show
 * a resume button with its position, and clicking that button starts the same stream. A finished
 * movie must keep the button hidden. Each test takes its session from LiveCatalog.session() and
 * closes it in finally.
 */
package com.synolix.nnland.ui.voddetail

import android.content.Intent
import android.view.View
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

/** The movie detail screen as opened from a channel-list row, against the stand-in panel and TMDB. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class VodDetailActivityTest {

    @Test
    fun detailShowsPanelInfoAndTmdbCastAndPlayStartsTheMovie() {
        val standIn = LiveCatalog.session()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Only stream id, name, rating and container extension are passed. The plot and
            // director must come from the screen's own loading.
            val intent = Intent(app, VodDetailActivity::class.java).putExtra("stream_id", 201)
                .putExtra("name", "Iron Tide").putExtra("rating", "7.5").putExtra("container_ext", "mp4")
            val activity = Robolectric.buildActivity(VodDetailActivity::class.java, intent).setup().get()
            val b = activity.binding
            // The plot and the cast load separately, so the wait covers both before anything is
            // asserted.
            LiveCatalog.waitFor { b.plot.text.isNotEmpty() && b.castList.adapter!!.itemCount > 0 }
            assertEquals("A salvage crew finds a warship that should not exist.", b.plot.text.toString())
            assertTrue(b.director.text.contains("Lena Park"))
            assertTrue("TMDB cast", b.castList.adapter!!.itemCount > 0)
            assertEquals(View.VISIBLE, b.castList.visibility)

            // Play passes on the kind "vod" and the same stream id and extension that the screen
            // was opened with.
            b.playButton.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, started.component!!.className)
            assertEquals("vod", started.getStringExtra("kind"))
            assertEquals(201, started.getIntExtra("stream_id", 0))
            assertEquals("mp4", started.getStringExtra("container_ext"))
        } finally {
            standIn.close()
        }
    }

    @Test
    fun anUnfinishedViewingOffersResumeAtItsPosition() {
        val standIn = LiveCatalog.session()
        try {
            val app = RuntimeEnvironment.getApplication()
            runBlocking {
                val db = Room.databaseBuilder(app, UserDataDatabase::class.java, "media_user.db").build()
                // This entry has position 125,000 ms of 5,820,000 ms and is not marked finished.
                // 125 s is 2:05, the time expected in the button label.
                db.historyDao().upsert(UserHistory("vod", 203, null, 125_000L, 5_820_000L, false, 1L))
                // This entry's position equals its duration and it is marked finished, so no
                // resume should be offered.
                db.historyDao().upsert(UserHistory("vod", 202, null, 6_300_000L, 6_300_000L, true, 1L))
                db.close()
            }
            // Builds a detail screen for any stream id, with only the id and the container
            // extension as extras.
            val open = { id: Int ->
                Robolectric.buildActivity(VodDetailActivity::class.java,
                    Intent(app, VodDetailActivity::class.java).putExtra("stream_id", id).putExtra("container_ext", "mp4")).setup().get()
            }
            val activity = open(203)
            val b = activity.binding
            LiveCatalog.waitFor { b.durationButton.visibility == View.VISIBLE }
            // The words are joined by non-breaking spaces, so a string with plain spaces would not
            // match.
            assertEquals("Resume\u00A0at\u00A02:05", b.durationButton.text.toString())
            b.durationButton.performClick()
            // The resume button starts the same stream, 203.
            assertEquals(203, shadowOf(activity).nextStartedActivity.getIntExtra("stream_id", 0))
            // a finished movie offers no resume
            val finished = open(202)
            // A predicate that never holds just waits the whole given time. This gives the
            // finished movie time to load before its button is checked.
            LiveCatalog.waitFor(3000) { false }
            assertEquals(View.GONE, finished.binding.durationButton.visibility)
        } finally {
            standIn.close()
        }
    }
}
