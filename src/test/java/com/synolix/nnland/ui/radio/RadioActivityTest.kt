package com.synolix.nnland.ui.radio

import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn

/** The radio screen: the radio stations of the catalog, filtering by text, choosing one to play, its history row, pausing it. */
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
        assertEquals(105, activity.selectedStream!!.streamId)
        assertEquals("Wave FM", activity.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.playButton.visibility)
        // The station plays from the stand-in's live URL: its 10 s of audio run through at once
        // here, so the play button is pressed as soon as it plays, and pauses it.
        val field = RadioActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = { field.get(activity) as ExoPlayer? }
        while (player() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        var spunWhilePlaying = false
        player()!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && !spunWhilePlaying) {
                    spunWhilePlaying = activity.binding.spinLoader.isSpinning()
                    activity.binding.playButton.performClick()
                }
            }
        })
        LiveCatalog.settle(3000)
        assertTrue(spunWhilePlaying)
        assertEquals("http://panel.example:8080/live/demo/demo/105.ts", player()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(activity.binding.spinLoader.isSpinning())
        assertTrue(player()!!.playbackState != Player.STATE_ENDED && player()!!.currentPosition < 10_000)
        // the play is written to the history
        assertEquals(105, runBlocking { activity.historyDao.queryHistoryItem("live", 105) }!!.contentId)
        // pressed again, it plays on to the end
        activity.binding.playButton.performClick()
        LiveCatalog.settle(3000)
        assertEquals(Player.STATE_ENDED, player()!!.playbackState)

        activity.binding.searchInput.setText("talk")
        LiveCatalog.settle(300)
        assertEquals(emptyList<String>(), activity.listAdapter.items.map { it.name })
        activity.binding.searchInput.setText("WAVE")
        LiveCatalog.settle(300)
        assertEquals(listOf("Wave FM"), activity.listAdapter.items.map { it.name })
    }
}
