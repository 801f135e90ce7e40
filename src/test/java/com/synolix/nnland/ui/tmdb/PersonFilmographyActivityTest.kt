/*
 * Seeds the library database with three movies and two series, opens PersonFilmographyActivity for
 * one person id, and waits until the view model stops loading. The published state must list only
 * two of the movies and one of the series, in the asserted order. Clicking the second movie row
 * must then start VodDetailActivity with that movie's stream id and container extension. The
 * StandIn is closed in finally, so a failing assertion does not leave it running.
 */
package com.synolix.nnland.ui.tmdb

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodStream
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn

/** A person's filmography: TMDB credits of the stand-in, kept to the titles of the local library. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonFilmographyActivityTest {

    @Test
    fun creditsInTheLibraryAreListedAndAMovieOpensItsDetail() {
        val standIn = StandIn.start().also { it.useAsProxy() }
        try {
            val app = RuntimeEnvironment.getApplication()
            // The rows go into the file named media.db. The title assertions below depend on the
            // activity reading this same file.
            val db = Room.databaseBuilder(app, AppDatabase::class.java, "media.db").build()
            runBlocking {
                // The fourth argument (201 to 203) is what the click check reads back as
                // stream_id, and the last is the container extension. For example, row two carries
                // 202 and "mkv".
                db.vodStreamDao().insertAll(listOf(
                    VodStream(1, "Iron Tide", "movie", 201, null, "7.5", null, null, "10", "mp4"),
                    VodStream(2, "Iron Tide 2", "movie", 202, null, "6.4", null, null, "10", "mkv"),
                    VodStream(3, "Quiet Orchard", "movie", 203, null, "8.1", null, null, "11", "mp4")))
                db.seriesItemDao().insertAll(listOf(
                    SeriesItem(301, 1, "Glass Harbor", null, null, null, null, null, null, null, null, null, "20"),
                    SeriesItem(302, 2, "Desk Nine", null, null, null, null, null, null, null, null, null, "21")))
            }
            // Closed before the activity is built, so the test holds no connection of its own
            // while the screen reads the file.
            db.close()
            val intent = Intent(app, PersonFilmographyActivity::class.java)
                .putExtra("person_id", 9001).putExtra("person_name", "Ada Stone")
            val activity = Robolectric.buildActivity(PersonFilmographyActivity::class.java, intent).setup().get()
            // Blocks until loading is false; the state is read only after that point.
            LiveCatalog.waitFor { !activity.viewModel.state.value.isLoading }
            val state = activity.viewModel.state.value
            assertEquals(listOf("Iron Tide", "Iron Tide 2"), state.movies.map { it.name })
            assertEquals(listOf("Glass Harbor"), state.series.map { it.name })
            // the list is filled on the main looper after the state is published
            LiveCatalog.awaitTrue { activity.movieAdapter.itemCount == 2 }

            val root = activity.window.decorView
            // Measuring and laying out the window at 1920×1080 makes the RecyclerView create its
            // row views. Without this step, getChildAt(1) would have no row to click.
            root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1920, 1080)
            (activity.binding.movieList as RecyclerView).getChildAt(1).performClick()
            // Child 1 is the second movie, so the intent must carry 202 and "mkv" from its seeded
            // row.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(VodDetailActivity::class.java.name, started.component!!.className)
            assertEquals(202, started.getIntExtra("stream_id", 0))
            assertEquals("mkv", started.getStringExtra("container_ext"))
        } finally {
            standIn.close()
        }
    }
}
