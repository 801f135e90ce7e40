/*
 * Signs in through LiveCatalog.signIn, which returns a StandIn that is closed after each test,
 * then drives CatchUpActivity in a landscape TV configuration. The first test waits for the
 * archive channels and clicks one. It checks that channel's programmes for order, time window and
 * decoded titles, then clicks the last programme and inspects the intent sent to PlayerActivity.
 * The second test stores a wrong password before launch and expects an empty programme list with a
 * hint and a hidden loader. Every wait goes through LiveCatalog.awaitTrue, since the lists fill
 * after setup returns.
 */
package com.synolix.nnland.ui.catchup

import app.catalog.AppUtils
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.experimental.LazyApplication
import settings.SettingsStore
import stubs.StandIn

/**
 * The catch-up screen against the stand-in panel, signed in and with the catalog synced: archive
 * channels, the past programmes of the chosen channel, and a programme played by its timeshift URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class CatchUpActivityTest {
    /**
     * Returned by signIn for each test and closed in close.
     */
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun signInAndSync() {
        standIn = LiveCatalog.signIn()
        // Only the refusal test uses it, to overwrite the stored password before the activity
        // starts.
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = standIn.close()

    @Test
    fun archiveChannelsThenPastProgrammesThenTimeshiftPlayback() {
        // setup drives the activity through create, start and resume, so its loading has begun
        // before the waits.
        val activity = Robolectric.buildActivity(CatchUpActivity::class.java).setup().get()
        val channels = activity.channelAdapter
        LiveCatalog.awaitTrue { channels.itemCount > 0 }
        // only the channels with an archive, with their category label
        val names = (0 until channels.itemCount).map { (channels.items[it] as LiveStream).name }
        // Compared as a set, so the channel order is not asserted.
        assertEquals(setOf("Goal Arena", "Harbor News", "Midnight Lounge"), names.toSet())

        // The position is found by name because the order is unchecked. Clicking the row loads
        // that channel's programmes.
        activity.binding.channelList.findViewHolderForAdapterPosition(names.indexOf("Harbor News"))!!.itemView.performClick()
        val programs = activity.programAdapter
        LiveCatalog.awaitTrue { programs.itemCount > 0 }
        val now = System.currentTimeMillis()
        val listings = (0 until programs.itemCount).map { programs.items[it] as EpgListingDto }
        // getStartMillis returns a nullable value, and the !! fails the test on any listing
        // without a readable start.
        val starts = listings.map { AppUtils.getStartMillis(it)!! }
        // Start times must already be ascending.
        assertEquals(starts.sorted(), starts)
        // 3 × 86,400,000 ms is three days. Each programme must have ended by now, and the earliest
        // start lies no more than three days back.
        assertTrue("ended, inside the 3-day archive", listings.all { AppUtils.getEndMillis(it)!! <= now } &&
            starts.first() >= now - 3 * 86_400_000L)
        assertEquals("Harbor News", activity.binding.channelName.text.toString())
        // the panel's titles come Base64-encoded and show decoded; a plain word of four letters stays as it is
        fun title(row: Int) = activity.binding.programList.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<android.widget.TextView>(com.synolix.nnland.R.id.tv_title)!!.text.toString()
        LiveCatalog.awaitTrue { activity.binding.programList.findViewHolderForAdapterPosition(1) != null }
        // Decodes the raw title with flags 0, Base64.DEFAULT, and expects the row to show that
        // decoded text.
        assertEquals(String(android.util.Base64.decode(listings[1].title, 0)), title(1))
        // Writes straight into the adapter's list and then notifies, so row 0 rebinds with the new
        // title.
        programs.items[0] = listings[0].copy(title = "Live")
        programs.notifyItemChanged(0)
        LiveCatalog.awaitTrue { activity.binding.programList.findViewHolderForAdapterPosition(0)?.let { title(0) } == "Live" }

        val last = programs.itemCount - 1
        // The last row may be off screen, so it is scrolled to first and its view holder exists
        // before the click.
        activity.binding.programList.scrollToPosition(last)
        LiveCatalog.awaitTrue { activity.binding.programList.findViewHolderForAdapterPosition(last) != null }
        activity.binding.programList.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        // peekNextStartedActivity waits without consuming, and nextStartedActivity then takes that
        // same intent.
        LiveCatalog.awaitTrue { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        val url = player.getStringExtra("preset_url")!!
        // The URL must follow the timeshift form: the account segments, then digits, a time
        // written as yyyy-MM-dd:HH-mm, and digits ending in .ts.
        assertTrue(url, Regex("http://panel\\.example:8080/timeshift/demo/demo/\\d+/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/\\d+\\.ts").matches(url))
        // The stream name starts with the channel name and an em dash, followed by more text.
        assertTrue(player.getStringExtra("stream_name")!!.startsWith("Harbor News — "))
    }

    @Test
    fun aPanelRefusingTheAccountLeavesNoProgrammesAndSaysSo() {
        // Replaces the stored password before the activity starts, so the programme request is
        // made with the wrong account.
        runBlocking { prefs.putSetting("session.password", "wrong") }
        val activity = Robolectric.buildActivity(CatchUpActivity::class.java).setup().get()
        // Channels still appear, so the failure shows only once a channel is clicked.
        LiveCatalog.awaitTrue { activity.channelAdapter.itemCount > 0 }
        activity.binding.channelList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val hint = activity.getString(com.synolix.nnland.R.string.catchup_no_programs)
        // Waits for the hint text rather than an empty adapter, because the adapter is also empty
        // before loading ends.
        LiveCatalog.awaitTrue { activity.binding.programHint.text.toString() == hint }
        assertEquals(0, activity.programAdapter.itemCount)
        // A hidden loader shows that the failed load has finished.
        assertEquals(android.view.View.GONE, activity.binding.loader.visibility)
    }
}
