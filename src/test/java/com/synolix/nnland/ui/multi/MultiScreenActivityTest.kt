/*
 * Drives MultiScreenActivity after LiveCatalog.signIn. The first test goes from an empty slot
 * through the LiveChannelsFragment picker dialog. The other two fill slots directly with
 * assignStream, using channels read from the media.db Room database. The activity's streams and
 * engines lists, indexed by slot, are checked together with the slot views, the layout mode, and
 * each engine's mediaUrl, volume, stopped flag and retryCount. Slot changes made by clicks are
 * read right after the click, while loading, picker and player work is awaited with
 * LiveCatalog.awaitTrue.
 */
package com.synolix.nnland.ui.multi

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.multiscreen.CategoryAdapter
import app.multiscreen.LayoutMode
import app.multiscreen.LiveChannelsFragment
import app.multiscreen.StreamAdapter
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.local.db.entities.LiveStream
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
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn
import java.util.concurrent.TimeUnit

/**
 * Multi-screen against the stand-in panel, signed in and synced: an empty slot opens the channel
 * picker (adult categories left out; a name search), a chosen channel plays in the slot from its live URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MultiScreenActivityTest {
    private lateinit var standIn: StandIn

    @Before
    fun signInAndSync() { standIn = LiveCatalog.signIn() }

    @After
    fun close() = standIn.close()

    @Test
    fun pickAChannelForASlotAndPlayIt() {
        val activity = Robolectric.buildActivity(MultiScreenActivity::class.java).setup().get()
        // Clicking empty slot 0 shows the picker as a fragment, which is awaited before its dialog
        // is used.
        activity.findViewById<View>(R.id.slot0)!!.performClick()
        LiveCatalog.awaitTrue { activity.supportFragmentManager.fragments.any { it is LiveChannelsFragment } }
        val picker = activity.supportFragmentManager.fragments.first { it is LiveChannelsFragment } as LiveChannelsFragment
        val dialog = picker.dialog!!
        val categories = dialog.findViewById<RecyclerView>(R.id.category_list)!!
        val streams = dialog.findViewById<RecyclerView>(R.id.stream_list)!!
        LiveCatalog.awaitTrue { streams.adapter!!.itemCount > 0 }
        // The picker's category list holds exactly these three names, in this order.
        assertEquals(listOf("News", "Sports", "Radio"), (categories.adapter as CategoryAdapter).categories.map { it.name })
        val items = (streams.adapter as StreamAdapter).items
        // Before any search, the stream list shows only the channels of category "1", the first
        // category.
        assertTrue(items.isNotEmpty() && items.all { (it as LiveStream).categoryId == "1" }) // the first category's channels

        // A lower-case part of the name narrows the list to its single match.
        dialog.findViewById<android.widget.EditText>(R.id.search_field)!!.setText("arena")
        LiveCatalog.awaitTrue { items.size == 1 && (items[0] as LiveStream).name == "Goal Arena" }
        val chosen = items[0] as LiveStream
        LiveCatalog.awaitTrue { streams.findViewHolderForAdapterPosition(0) != null }
        // Choosing the channel dismisses the picker and puts the channel in slot 0, whose label
        // then shows its name.
        streams.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LiveCatalog.awaitTrue { activity.supportFragmentManager.fragments.none { it is LiveChannelsFragment } }
        assertEquals(chosen, activity.streams[0])
        val slot = activity.findViewById<View>(R.id.slot0)!!
        assertEquals("Goal Arena", slot.findViewById<TextView>(R.id.label)!!.text.toString())
        // the slot's engine opens the channel's live URL from the session
        LiveCatalog.awaitTrue { activity.engines[0]?.mediaUrl != null }
        // The expected URL has the session's user name and password and then stream id 103 after
        // /live/, ending in .ts.
        assertEquals("http://panel.example:8080/live/demo/demo/103.ts", activity.engines[0]!!.mediaUrl)
        // Only slot 0 was filled, so slot 1 has neither a stream nor an engine.
        assertFalse(activity.streams[1] != null || activity.engines[1] != null)
    }

    @Test
    fun tappingASlotMakesItTheAudibleOneTwoUpStopsTheLowerSlotsAndOnePlusThreeKeepsThePlayingOnes() {
        val activity = Robolectric.buildActivity(MultiScreenActivity::class.java).setup().get()
        val db = Room.databaseBuilder(activity, AppDatabase::class.java, "media.db").build()
        // The channels are sorted by id so that slots 0 to 3 get 101 to 104, whatever order the
        // DAO returns them in.
        val channels = runBlocking { db.liveStreamDao().getLiveStreamsByIds(listOf(101, 102, 103, 104)) }.sortedBy { it.streamId }
        db.close()
        channels.forEachIndexed { i, stream -> activity.assignStream(i, stream) }
        // Idling runs the work the assignments posted, so every slot has an engine before the
        // clicks.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.slot1)!!.performClick()
        // Only the tapped slot's engine is at volume 1, and the other three are muted at 0.
        assertEquals(listOf(0f, 1f, 0f, 0f), activity.engines.map { it!!.volume })
        // the audible slot's swap button takes the theme's primary colour
        val primary = app.catalog.AppUtils.resolveThemeColor(activity, R.attr.colorPrimary)
        assertEquals(android.graphics.PorterDuffColorFilter(primary, android.graphics.PorterDuff.Mode.SRC_ATOP),
            activity.findViewById<View>(R.id.slot1)!!.findViewById<android.widget.ImageButton>(R.id.btn_swap)!!.colorFilter)

        // After the subtitle button shows the overlay, btn_top switches to TWO_EQUAL and hides the
        // overlay again.
        activity.findViewById<View>(R.id.slot0)!!.findViewById<View>(R.id.btn_subtitle)!!.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.overlay)!!.visibility)
        activity.findViewById<View>(R.id.btn_top)!!.performClick()
        assertEquals(LayoutMode.TWO_EQUAL, activity.layoutMode)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay)!!.visibility)
        // Two-up keeps slots 0 and 1 (101 and 102). Slots 2 and 3 lose their engines, and slot 3
        // shows its placeholder.
        assertEquals(listOf(101, 102), activity.streams.mapNotNull { it?.streamId })
        assertTrue(activity.engines[2] == null && activity.engines[3] == null && activity.engines[1] != null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.slot3)!!.findViewById<View>(R.id.placeholder)!!.visibility)
        // one plus three keeps the two playing engines
        val playing = activity.engines.take(2)
        activity.findViewById<View>(R.id.btn_left)!!.performClick()
        assertEquals(LayoutMode.ONE_PLUS_THREE, activity.layoutMode)
        // After the switch, slots 0 and 1 still hold engines equal to the two kept before it, and
        // neither of them is stopped.
        assertTrue(activity.engines.take(2) == playing && playing.none { it!!.stopped })
    }

    @Test
    fun aRefusedStreamKeepsRetryingUntilItsSlotIsRemoved() {
        val activity = Robolectric.buildActivity(MultiScreenActivity::class.java).setup().get()
        val db = Room.databaseBuilder(activity, AppDatabase::class.java, "media.db").build()
        val news = runBlocking { db.liveStreamDao().getLiveStreamsByIds(listOf(101)) }.single()
        db.close()
        activity.assignStream(0, news)
        // This is a copy of channel 101 with id 999 and the name Gone.
        activity.assignStream(1, news.copy(streamId = 999, name = "Gone")) // the panel refuses its URL (404)
        val refused = activity.engines[1]!!
        // The test waits for at least two retries so the retry cycle is running before the slot is
        // removed.
        LiveCatalog.awaitTrue { refused.retryCount >= 2 }
        val slot1 = activity.findViewById<View>(R.id.slot1)!!
        assertEquals("http://panel.example:8080/live/demo/demo/999.ts", refused.mediaUrl)
        // While it retries, slot 1 shows its loader.
        assertEquals(View.VISIBLE, slot1.findViewById<View>(R.id.loader)!!.visibility)

        // removing the slot releases its engine, and its retries stop
        slot1.findViewById<View>(R.id.btn_remove)!!.performClick()
        assertTrue(refused.stopped && activity.engines[1] == null && activity.streams[1] == null)
        assertEquals(View.VISIBLE, slot1.findViewById<View>(R.id.placeholder)!!.visibility)
        // The count is recorded first. Ten seconds of looper time, a real sleep and an idle
        // follow, and the count must not have moved once the slot is gone.
        val retries = refused.retryCount
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(retries, refused.retryCount)
        // The removed engine holds no player any more, while slot 0's engine stays in place.
        assertEquals(null, refused.vlcPlayer)
        assertTrue(activity.engines[0] != null)
    }
}
