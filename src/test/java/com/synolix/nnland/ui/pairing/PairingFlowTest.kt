/*
 * Drives two Robolectric activities in one process against StandIn. The TV activity shows a
 * six-character code, the phone activity submits it, and the TV is then expected to start its next
 * screen. Before each test, up routes traffic through StandIn and writes the phone's session into
 * SettingsStore. The second test then forgets the TV from the devices list and checks that a fresh
 * SplashActivity sends it to login. Every wait goes through await, which advances the main looper
 * in real time, because network and DataStore work post back from other threads.
 */
package com.synolix.nnland.ui.pairing

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import com.synolix.nnland.R
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity
import com.synolix.nnland.ui.login.LoginActivity
import com.synolix.nnland.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import settings.SettingsStore
import stubs.StandIn
import java.util.concurrent.TimeUnit

/** Pairing a TV through a signed-in phone, the phone's list of paired devices, and a revoked session at the TV's next start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class PairingFlowTest {
    /**
     * Created in up and closed in down for each test, so it is lateinit and valid only between the
     * two.
     */
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun up() = runBlocking {
        standIn = StandIn.start().also { it.useAsProxy() }
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
        prefs.clear() // the settings DataStore outlives one test
        prefs.putSetting("session.username", "demo") // the phone's own session, which it hands to the TV
        prefs.putSetting("session.password", "demo")
        prefs.putSetting("session.portal_host", "panel.example:8080")
    }

    @After
    fun down() = standIn.close()

    /**
     * Polls roughly every 100 ms of wall time (50 ms of looper idling plus a 50 ms sleep) for up
     * to 30 s. It returns the probe's first non-null value, or null on timeout. Callers turn a
     * boolean into a probe with takeIf, so false reads as not yet.
     */
    private fun <T> await(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The TV shows a code, the phone redeems it; returns the screen the TV opens once it has the session. */
    private fun pairTv(): String? {
        val tv = Robolectric.buildActivity(TVPairingActivity::class.java).setup().get()
        // The regex accepts exactly six uppercase letters or digits, so any other text shown
        // before the code arrives keeps await polling. The !! fails the test if no code appears
        // within 30 s.
        val code = await { tv.binding.codeText.text.toString().takeIf { Regex("[A-Z0-9]{6}").matches(it) } }!!
        val phone = Robolectric.buildActivity(PhonePairingActivity::class.java).setup().get()
        // The code is entered in lowercase, so pairing succeeds only if the phone's submission
        // does not depend on the code's case.
        phone.binding.codeInput.setText(code.lowercase())
        phone.binding.submitButton.performClick()
        // The phone activity finishing is taken as the redeem having gone through; only after that
        // is the TV's next start looked for.
        assertNotNull(await { phone.isFinishing.takeIf { it } })
        // Returns the class name of the activity the TV started, or null if it started none within
        // 30 s, so callers compare it with the expected screen.
        return await { shadowOf(tv).nextStartedActivity }?.component?.className
    }

    @Test
    fun tvPairingShowsACodeAndCompletesWhenThePhoneRedeemsIt() {
        assertEquals(ContentUpdateActivity::class.java.name, pairTv())
        assertNotNull(runBlocking { prefs.getSetting("session.pair_session_id") })
        assertEquals("Active", runBlocking { prefs.getSetting("account.status") })
    }

    @Test
    fun pairedDevicesListTheTvAndRevokingEndsItsSession() {
        assertEquals(ContentUpdateActivity::class.java.name, pairTv())
        val devices = Robolectric.buildActivity(PairedDevicesActivity::class.java).setup().get()
        assertNotNull(await { devices.adapter.items.size.takeIf { it == 1 } })
        val list = devices.binding.devicesList
        // A RecyclerView creates no view holders until it is measured and laid out, and nothing
        // attaches this one to a window. A fixed 1200x800 pass is therefore forced before row 0
        // can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.forgetButton)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog may be either the AndroidX or the framework AlertDialog. The as? cast tries
        // AndroidX first, and the hard cast on the fallback fails the test if it is neither.
        val yes = (confirm as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (confirm as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        yes.performClick()
        // Waits for both the empty label to be visible and the adapter to hold no rows, so neither
        // one alone passes.
        assertNotNull(await { devices.binding.emptyText.takeIf { it.visibility == View.VISIBLE && devices.adapter.items.isEmpty() } })
        assertEquals(devices.getString(R.string.tv_paired_empty), devices.binding.emptyText.text.toString())

        // The TV's next start finds its pairing session revoked: signed out, to the login screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Besides the target screen, the intent must carry extra.session_invalid set to true; the
        // false default makes a missing extra fail.
        assertTrue(next.getBooleanExtra("extra.session_invalid", false))
    }
}
