/*
 * Opens ChannelListActivity with a channel_kind extra after LiveCatalog.signIn, and closes the
 * returned StandIn after each test. Results are read from the view model's state value:
 * categories, items, the selected id and favourite ids. The screen each click opens is read from
 * Robolectric's record of started activities. Clicks go through bound view holders, and
 * LiveCatalog.settle follows them so the view model's work has reached the state before it is
 * read.
 */
package com.synolix.nnland.ui.channellist

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.browse.CategoryUi
import com.synolix.nnland.ui.playstream.LiveCatalog
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import com.synolix.nnland.ui.voddetail.VodDetailActivity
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
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn

/** The channel browser: categories with counts, a category's items, opening one, favourites and search. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelListActivityTest {
    private lateinit var standIn: StandIn

    @Before fun open() { standIn = LiveCatalog.signIn() }
    @After fun close() = standIn.close()

    /**
     * setup takes the activity through create, start and resume. The single settle afterwards lets
     * the categories load before any test reads them.
     */
    private fun launch(kind: String): ChannelListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelListActivity::class.java).putExtra("channel_kind", kind)
        val activity = Robolectric.buildActivity(ChannelListActivity::class.java, intent).setup().get()
        LiveCatalog.settle()
        return activity
    }

    /**
     * This reads a snapshot of the state. It is called again after each settled action rather than
     * kept, because the state changes.
     */
    private fun ChannelListActivity.categories(): List<CategoryUi> = viewModel.state.value.categories
    private fun ChannelListActivity.itemNames() = viewModel.state.value.items.map { it.name }

    /** Clicks the shown category row with [id], then lets its items load. */
    private fun ChannelListActivity.clickCategory(id: String) {
        // The index in the state's category list is used as the adapter position. An unknown id
        // gives -1, the holder lookup then gives null, and the !! throws, so the id must be one of
        // the shown categories.
        val position = categories().indexOfFirst { it.id == id }
        binding.categoryList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        LiveCatalog.settle(800)
    }

    @Test
    fun liveCategoriesOpenTheirChannelsAndAChannelOpensTheLiveScreen() {
        val activity = launch("LIVE")
        val categories = activity.categories()
        // The two rows whose ids start with "__" come first, ahead of the catalog's categories.
        assertEquals(listOf("__favorites__", "__recent__"), categories.take(2).map { it.id })
        assertEquals(2, categories.first { it.name == "News" }.count)
        assertEquals(2, categories.first { it.name == "Sports" }.count)

        activity.clickCategory("1")
        assertEquals("1", activity.viewModel.state.value.selectedCategoryId)
        assertEquals(listOf("Harbor News", "City Talk"), activity.itemNames())

        // Position 1 is City Talk, the second item. The started intent carries its stream id 102
        // and the id of the category it was opened from.
        activity.binding.channelList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        LiveCatalog.settle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayStreamEpgActivity::class.java.name, started.component!!.className)
        assertEquals(102, started.getIntExtra("stream_id", -1))
        assertEquals("1", started.getStringExtra("category_id"))
    }

    @Test
    fun aMovieOpensItsDetails() {
        val activity = launch("VOD")
        // This skips the "__" rows and picks the first real movie category.
        val first = activity.categories().first { !it.id.startsWith("__") }
        activity.clickCategory(first.id)
        val item = activity.viewModel.state.value.items.first()
        activity.binding.channelList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LiveCatalog.settle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, started.component!!.className)
        // The intent's stream id equals the first item's id, which shows the click at position 0
        // opened that item.
        assertEquals(item.id, started.getIntExtra("stream_id", -1))
    }

    @Test
    fun menuOnAChannelTogglesItsFavourite() {
        val activity = launch("LIVE")
        activity.clickCategory("2")
        // What MENU (or Y) on the focused grid item runs.
        activity.onItemSelected(activity.contentAdapter.currentList[0])
        LiveCatalog.settle(800)
        // Category "2" lists Goal Arena first, so toggling it stores only its id, 103.
        assertEquals(setOf(103), activity.viewModel.state.value.favoriteIds)
        // The favourites row's count follows the set right away, before that row is opened.
        assertEquals(1, activity.categories().first { it.id == "__favorites__" }.count)
        activity.clickCategory("__favorites__")
        assertEquals(listOf("Goal Arena"), activity.itemNames())

        // Again on the same channel, in the favourites: it leaves them, and the open list empties.
        activity.onItemSelected(activity.contentAdapter.currentList[0])
        LiveCatalog.settle(800)
        assertEquals(emptySet<Int>(), activity.viewModel.state.value.favoriteIds)
        assertEquals(emptyList<String>(), activity.itemNames())
    }

    @Test
    fun searchFindsByPartOfTheNameAndBackRestoresTheCategory() {
        val activity = launch("LIVE")
        activity.clickCategory("1")
        // Clicking favAdd shows the search bar.
        activity.binding.favAdd.performClick()
        assertEquals(View.VISIBLE, activity.binding.searchBar.visibility)
        // The lower-case query matches "Goal Arena", which is not in the open category 1. This
        // shows the search matches part of the name regardless of case, across the kind's
        // channels.
        activity.binding.search.setText("arena")
        LiveCatalog.settle(800)
        assertEquals(listOf("Goal Arena"), activity.itemNames())

        // BACK closes the search instead of the screen: the activity is not finishing, the search
        // row is gone, and category 1's list is shown again.
        LiveCatalog.key(activity, KeyEvent.KEYCODE_BACK)
        LiveCatalog.settle(800)
        assertTrue(!activity.isFinishing)
        assertEquals(View.GONE, activity.binding.rowSearch.visibility)
        assertEquals(listOf("Harbor News", "City Talk"), activity.itemNames())
    }
}
