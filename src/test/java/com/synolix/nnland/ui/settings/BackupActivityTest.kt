/*
 * Checks the backup export under Robolectric. A first BackupActivity is used only to seed
 * settings, favourites and history through its store and DAOs. A second instance is then started
 * and shows a dialog offering to share. Clicking share starts a chooser whose wrapped send intent
 * points at a content URI, and the test reads the JSON back through the content resolver. Settings
 * are cleared afterwards so later tests start empty.
 */
package com.synolix.nnland.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.UserHistory
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Backup: the export writes set settings, favourites and the latest history to a JSON file and offers to share it. */
@RunWith(RobolectricTestRunner::class)
class BackupActivityTest {
    @After fun clearSettings() = runBlocking { settings.SettingsStore(RuntimeEnvironment.getApplication()).clear() }

    /**
     * Same looper pump as the other tests: 20 rounds of 100 ms of looper time with short real
     * sleeps in between.
     */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    @Test
    fun exportIsSharedAsJson() {
        val first = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        settle()
        runBlocking {
            first.prefs.putSetting("settings.stream_type", "hls")
            first.prefs.putSetting("session.username", "demo") // not a backed-up key
            first.favoriteDao.insert(Favorite("vod", 5, 100L))
            first.favoriteDao.insert(Favorite("live", 9, 200L))
            // 205 rows with the last argument rising with i, so the 200-row cap drops five rows
            // and row 205 comes first.
            for (i in 1..205) first.historyDao.insert(UserHistory("vod", i, null, 10L * i, 1000L, false, i.toLong()))
        }
        // Started after seeding, so its export reads the stored rows.
        val a = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // Share may be either of the dialog's two buttons, so the visible one labelled
        // backup_share is picked; single fails if none or both match.
        val share = listOf(R.id.btnMessageOk, R.id.btnMessageCancel).map { dialog.findViewById<Button>(it)!! }
            .single { it.visibility == View.VISIBLE && it.text == a.getString(R.string.backup_share) }
        share.performClick()
        settle()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/json", send.type)
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.synolix.nnland.provider", uri.authority)
        val json = JSONObject(a.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
        // v is the export's format number and must be 1.
        assertEquals(1, json.getInt("v"))
        val prefs = json.getJSONObject("prefs")
        assertEquals("hls", prefs.getString("settings.stream_type"))
        assertFalse(prefs.has("session.username"))
        val favorites = json.getJSONArray("favorites")
        // Favourite 9 was stored with 200L and 5 with 100L, so newest first gives 9 then 5.
        assertEquals(listOf(9, 5), (0 until favorites.length()).map { favorites.getJSONObject(it).getInt("contentId") }) // newest first
        val history = json.getJSONArray("history")
        assertEquals(200, history.length()) // the latest 200 only
        assertEquals(205, history.getJSONObject(0).getInt("contentId"))
        // The screen finishes itself once the share chooser is started.
        assertTrue(a.isFinishing)
    }
}
