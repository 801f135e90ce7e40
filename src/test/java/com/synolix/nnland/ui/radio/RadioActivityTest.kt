package com.synolix.nnland.ui.radio

import android.view.View
import com.synolix.nnland.ui.playstream.LiveCatalog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn

/** The radio screen: the radio stations of the catalog, filtering by text, choosing one to play. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class RadioActivityTest {
    private lateinit var standIn: StandIn

    @Before fun open() { standIn = LiveCatalog.signIn() }
    @After fun close() = standIn.close()

    @Test
    fun listsTheStationsFiltersThemAndPlaysTheChosenOne() {
        val activity = Robolectric.buildActivity(RadioActivity::class.java).setup().get()
        LiveCatalog.settle()
        // Only the radio-typed channel of the catalog is a station (the TV channels are not).
        assertEquals(listOf("Wave FM"), activity.listAdapter.items.map { it.name })
        assertEquals(View.GONE, activity.binding.playButton.visibility)

        activity.binding.streamList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LiveCatalog.settle(800)
        assertEquals(105, activity.selectedStream!!.streamId)
        assertEquals("Wave FM", activity.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.playButton.visibility)

        activity.binding.searchInput.setText("talk")
        LiveCatalog.settle(300)
        assertEquals(emptyList<String>(), activity.listAdapter.items.map { it.name })
        activity.binding.searchInput.setText("WAVE")
        LiveCatalog.settle(300)
        assertEquals(listOf("Wave FM"), activity.listAdapter.items.map { it.name })
    }
}
