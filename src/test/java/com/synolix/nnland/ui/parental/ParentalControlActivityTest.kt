/*
 * Exercises ParentalControlActivity and ParentalLockHelper under Robolectric, reading results back
 * from the activity's settings store rather than from the screen. Steps that use dialogs follow
 * one pattern. A click opens a PIN prompt, and answerPin finds its text field, fills it and
 * confirms. Then settle lets the coroutine work that checks and stores the PIN post back to the
 * main looper. After each test, both ParentalLockHelper.sessionUnlocked and the persisted settings
 * are cleared, since both outlive a single test in the same process.
 */
package com.synolix.nnland.ui.parental

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.parental.ParentalLockHelper
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Parental control: locking a category, setting and removing the PIN, and the PIN prompt on a locked item. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlActivityTest {
    /**
     * sessionUnlocked is reached through ParentalLockHelper rather than through an activity, so an
     * item unlocked in one test would otherwise open without a prompt in the next.
     */
    @After fun forget() = ParentalLockHelper.sessionUnlocked.clear()
    /** The settings DataStore lives on in the process, so each test leaves it empty. */
    @After fun clearSettings() = runBlocking { settings.SettingsStore(org.robolectric.RuntimeEnvironment.getApplication()).clear() }

    /**
     * Takes about 2.4 s of wall time by default: 20 rounds of 100 ms looper idling plus a 20 ms
     * sleep. There is no early exit, so callers always wait the full time.
     */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    private fun open(): ParentalControlActivity =
        Robolectric.buildActivity(ParentalControlActivity::class.java).setup().get().also { settle() }

    private fun setting(a: ParentalControlActivity, key: String) = runBlocking { a.prefs.getSetting(key) }

    /**
     * Depth-first search of the view tree that returns the first EditText found, so the prompt's
     * field is located without knowing its id or layout.
     */
    private fun editText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editText(v.getChildAt(it)) }
        else -> null
    }

    /** Types into the latest PIN prompt and presses its OK button. */
    private fun answerPin(pin: String) {
        // The cast fails the test if the latest dialog is null or is not an AndroidX AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun lockingACategoryStoresItsId() {
        // This first activity is used only to insert the two categories through its repository.
        // The activity opened next loads them, so its list has both rows.
        runBlocking { open().liveCategoryRepository.insertAll(listOf(LiveCategory("11", "News"), LiveCategory("12", "Kids"))) }
        val a = open()
        val list = a.binding.rvTags
        // measure(0, 0) passes unspecified specs, and the fixed 1000x1000 layout then makes the
        // RecyclerView bind its rows so that view holders exist.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "News" (rows go by name)
        settle()
        assertEquals("11", setting(a, "parental.locked.live"))
        // Clicking the same row again toggles the lock off. The stored value becomes an empty
        // string rather than the key being removed.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("", setting(a, "parental.locked.live"))
    }

    @Test
    fun pinIsSetChangedOnlyWithTheCurrentPinAndRemoved() {
        val a = open()
        assertEquals(a.getString(R.string.parental_pin_not_set), a.binding.pinStatus.let { (it as TextView).text.toString() })
        a.binding.btnChangePin.performClick()
        answerPin("12a4") // not four digits: refused
        // The read is null, not empty: a refused PIN writes nothing.
        assertNull(setting(a, "parental.pin"))
        a.binding.btnChangePin.performClick()
        answerPin("1234")
        assertEquals("1234", setting(a, "parental.pin"))
        // A change asks the current PIN first; a wrong one ends there.
        a.binding.btnChangePin.performClick()
        answerPin("9999")
        assertEquals(a.getString(R.string.parental_wrong_pin), ShadowToast.getTextOfLatestToast())
        assertEquals("1234", setting(a, "parental.pin"))
        // Given the current PIN, btnHideAll is what removes the stored PIN here, as the null read
        // afterwards shows.
        a.binding.btnHideAll.performClick()
        answerPin("1234")
        assertNull(setting(a, "parental.pin"))
    }

    @Test
    fun aLockedItemOpensOnlyAfterTheRightPinAndStaysOpenForTheSession() {
        val a = open()
        // The stray leading and doubled commas leave empty entries in the list, yet ids 5 and 8
        // must still be found among them.
        runBlocking { a.prefs.putSetting("parental.locked.vod", ",5,,8"); a.prefs.putSetting("parental.pin", "4321") }
        var opened = 0
        // opened counts each run of the callback and is the only evidence that the item was let
        // through.
        fun tryOpen(id: String) { ParentalLockHelper.launchPinCheck(a, a.prefs, a.lifecycleScope, "vod", id) { opened++ }; settle() }
        val before = ShadowDialog.getLatestDialog()
        tryOpen("6") // not locked: no prompt
        assertEquals(1, opened)
        // The identity comparison with the dialog captured earlier shows that no new dialog was
        // created for an id that is not locked.
        assertTrue(before === ShadowDialog.getLatestDialog())
        tryOpen("8")
        answerPin("0000")
        assertEquals(1, opened)
        assertEquals(a.getString(R.string.parental_wrong_pin), ShadowToast.getTextOfLatestToast())
        tryOpen("8")
        answerPin("4321")
        assertEquals(2, opened)
        val prompt = ShadowDialog.getLatestDialog()
        tryOpen("8") // unlocked for this session: no new prompt
        assertEquals(3, opened)
        assertTrue(prompt === ShadowDialog.getLatestDialog())
        // The same id of another kind is not locked; with no PIN, a locked item opens.
        runBlocking { a.prefs.putSetting("parental.pin", " ") }
        tryOpen("5")
        assertEquals(4, opened)
        // The same id 5 reads as not locked under live, because the locked lists are kept per
        // kind.
        assertFalse(runBlocking { ParentalLockHelper.isLocked(a.prefs, "live", "5") })
    }
}
