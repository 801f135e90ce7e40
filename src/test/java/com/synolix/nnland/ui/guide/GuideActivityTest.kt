/*
 * Opens GuideActivity after LiveCatalog.signIn and checks the view model's state against the drawn
 * grid. The state holds the categories, the selected id, the rows and the window start. In the
 * grid, each row is a TimelineViewHolder whose timelineContainer holds one TextView per programme
 * cell, and the time header holds one label per hour. Switching category is done by clicking a
 * chip. A second test clicks a cell and reads the intent of the started activity.
 */
package com.synolix.nnland.ui.guide

import android.widget.TextView
import app.guide.TimelineViewHolder
import com.synolix.nnland.R
import com.synolix.nnland.ui.playstream.LiveCatalog
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stubs.StandIn

/** The TV guide: category chips, a 12-hour grid of each channel's programmes, a cell opens the channel. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class GuideActivityTest {
    private lateinit var standIn: StandIn

    @Before fun open() { standIn = LiveCatalog.signIn() }
    @After fun close() = standIn.close()

    /**
     * The cast fails if no holder is bound at that position, so it is used only after the grid has
     * settled.
     */
    private fun GuideActivity.row(position: Int) =
        binding.rowList.findViewHolderForAdapterPosition(position) as TimelineViewHolder

    private fun TimelineViewHolder.cellTexts(): List<String> {
        val container = binding.timelineContainer
        // mapNotNull drops any child that isn't a TextView, so only the cell texts come back, in
        // child order.
        return (0 until container.childCount).mapNotNull { (container.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun showsTheFirstCategorysChannelsWithTheirProgrammesAndSwitchesCategory() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        LiveCatalog.settle(2500)
        val state = activity.viewModel.state.value
        // Only the first three category names are fixed, and take(3) leaves any later ones
        // unchecked.
        assertEquals(listOf("News", "Sports", "Radio"), state.categories.map { it.name }.take(3))
        assertEquals("1", state.selectedCategoryId)
        assertEquals(listOf("Harbor News", "City Talk"), state.rows.map { it.stream.name })
        // The window starts on the hour and the programmes come from the panel's short EPG.
        assertEquals(0L, state.windowStart % 3_600_000L)
        // Every row has at least one programme, and none of them ends at or before the window
        // start.
        assertTrue(state.rows.all { row -> row.programs.isNotEmpty() && row.programs.all { it.end > state.windowStart } })
        // Row 1 is City Talk, the second channel of category "1".
        assertTrue(activity.row(1).cellTexts().containsAll(listOf("Open Line", "Night Edition")))
        // The time header: one label per hour of the window, in the guide's time font.
        val hours = (0 until activity.binding.timeHeader.childCount).map { activity.binding.timeHeader.getChildAt(it) as TextView }
        // There are twelve labels, one for each hour of the 12-hour window.
        assertEquals(12, hours.size)
        assertNotNull(androidx.core.content.res.ResourcesCompat.getFont(activity, 0x7f090000)) // pinned as font/guide_time
        // The first label is the window start formatted as 24-hour HH:mm in the default time zone.
        // For example, a start of 18:00 gives "18:00".
        assertEquals(java.text.SimpleDateFormat("HH:mm").format(java.util.Date(state.windowStart)), hours[0].text.toString())

        // Chip position 1 is Sports, whose id is "2".
        activity.binding.categoryList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        LiveCatalog.settle(2000)
        val sports = activity.viewModel.state.value
        assertEquals("2", sports.selectedCategoryId)
        assertEquals(listOf("Goal Arena", "Court Side"), sports.rows.map { it.stream.name })
        // A channel without EPG gets one "no programme" cell.
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.guide_no_program)), activity.row(1).cellTexts())
    }

    @Test
    fun aProgrammeCellOpensItsChannelOnTheLiveScreen() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        LiveCatalog.settle(2500)
        // Child 0 of row 1 is City Talk's first cell, so the intent carries stream 102 and
        // category "1".
        activity.row(1).binding.timelineContainer.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayStreamEpgActivity::class.java.name, started.component!!.className)
        assertEquals(102, started.getIntExtra("stream_id", -1))
        assertEquals("1", started.getStringExtra("category_id"))
    }
}
