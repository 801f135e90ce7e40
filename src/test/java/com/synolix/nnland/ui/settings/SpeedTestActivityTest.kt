/*
 * Checks SpeedTestActivity from start to finish under Robolectric. Pressing start disables the
 * button for the whole run. The test then pumps the main looper in real time until the button is
 * enabled again or 60 s pass. Last, it checks the text format of each result chip and the final
 * status.
 */
package com.synolix.nnland.ui.settings

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StandIn
import java.util.concurrent.TimeUnit

/** Speed test: Start runs ping, download and upload against the speed-test host and shows each result. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpeedTestActivityTest {
    private lateinit var standIn: StandIn

    /**
     * A StandIn is started and useAsProxy called before the activity is built.
     */
    @Before fun up() { standIn = StandIn.start(); standIn.useAsProxy() }
    @After fun down() = standIn.close()

    @Test
    fun startRunsTheThreePhases() {
        val a = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        a.binding.startButton.performClick()
        assertTrue(!a.binding.startButton.isEnabled) // no second run while one is going
        // The 60 s limit is wall-clock time, not Robolectric time.
        val end = System.currentTimeMillis() + 60_000
        while (!a.binding.startButton.isEnabled && System.currentTimeMillis() < end) {
            // Each pass moves the Robolectric clock 50 ms and sleeps 50 ms of real time, so the
            // network work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        // If the limit runs out with the button still disabled, the test fails here before any
        // format check.
        assertTrue("the run ended", a.binding.startButton.isEnabled)
        // Ping shows whole milliseconds, and the failure message carries the actual text.
        assertTrue(a.chipPing.valueView.text.toString(), Regex("\\d+ ms").matches(a.chipPing.valueView.text))
        // Download and upload show exactly one decimal, such as "12.3 Mbps".
        assertTrue(a.chipDl.valueView.text.toString(), Regex("\\d+\\.\\d Mbps").matches(a.chipDl.valueView.text))
        assertTrue(a.chipUl.valueView.text.toString(), Regex("\\d+\\.\\d Mbps").matches(a.chipUl.valueView.text))
        assertEquals(a.getString(com.synolix.nnland.R.string.speed_test_done), a.binding.statusText.text.toString())
    }
}
