/*
 * Drives PlayerSettingsActivity by clicking its rows, settling the main looper, then reading both
 * the stored value through the activity's settings store and what the row shows. A list row opens
 * a dialog whose llSelectList children are the choices. A switch row flips its value on every
 * click. The helpers find a row's label, value and switch by walking its view tree.
 */
package com.synolix.nnland.ui.settings

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.synolix.nnland.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Player settings: a list row stores the pick and shows it, a switch row flips its stored value. */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsActivityTest {
    /** The settings DataStore lives on in the process, so each test leaves it empty. */
    @After fun clearSettings() = runBlocking { settings.SettingsStore(org.robolectric.RuntimeEnvironment.getApplication()).clear() }
    /**
     * Each round advances the looper 100 ms, 2 s over the default 20 rounds, and sleeps between
     * rounds so writes on other threads can land.
     */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    /**
     * Blocks until the stored string is read, so the assertion sees the value just written.
     */
    private fun setting(a: PlayerSettingsActivity, key: String) = runBlocking { a.prefs.getSetting(key) }

    @Test
    fun rowsStoreWhatTheUserPicks() {
        val a = Robolectric.buildActivity(PlayerSettingsActivity::class.java).setup().get()
        settle()
        // The activity's row names are off by their roles; the labels say which is which.
        val bufferRow = a.binding.qualityRow.root
        val pipRow = a.binding.audioLanguageRow.root
        assertEquals(a.getString(R.string.settings_player_buffer), labelOf(bufferRow))
        // Medium shows before any pick, since the cleanup leaves nothing stored.
        assertEquals(a.getString(R.string.player_option_buffer_medium), valueOf(bufferRow))
        bufferRow.performClick()
        settle()
        val choices = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.llSelectList)!!
        assertEquals(3, choices.childCount)
        // Child 2 is the last of the three choices.
        choices.getChildAt(2).performClick() // high
        settle()
        assertEquals("high", setting(a, "player.buffer_size"))
        assertEquals(a.getString(R.string.player_option_buffer_high), valueOf(bufferRow))

        val pipSwitch = switchOf(pipRow)
        assertFalse(pipSwitch.isChecked) // off by default
        pipRow.performClick()
        settle()
        // The switch value is stored as the string "true" or "false".
        assertEquals("true", setting(a, "player.pip_enabled"))
        assertTrue(pipSwitch.isChecked)
        pipRow.performClick()
        settle()
        assertEquals("false", setting(a, "player.pip_enabled"))
    }

    /**
     * SwitchCompat is a TextView, so it is matched first and dropped; otherwise its text could be
     * taken as the row's value.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is SwitchCompat -> emptyList()
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * The label is the row's first text and the value its last.
     */
    private fun labelOf(row: View) = texts(row).first().text.toString()
    private fun valueOf(row: View) = texts(row).last().text.toString()
    /**
     * Searches depth first: a branch without a switch throws, runCatching turns that into null and
     * firstNotNullOf tries the next child, throwing NoSuchElementException when no child holds
     * one.
     */
    private fun switchOf(v: View): SwitchCompat = when (v) {
        is SwitchCompat -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { switchOf(v.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
