/*
 * Drives SettingsActivity under Robolectric in a landscape, TV-sized configuration. Each test
 * opens the activity, clicks a grid tile by its label text, and then checks what followed: the
 * intent started, the dialog raised, the value written to the settings store, or the toast shown.
 * Every step that touches Room or DataStore is followed by settle(), because those results come
 * back to the main looper from other threads. Process-wide state is put back after each test: the
 * StandIn is closed, EpgTimeParser.offsetMillis returns to 0, and the settings store is cleared.
 */
package com.synolix.nnland.ui.settings

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.ui.parental.ParentalControlActivity
import com.synolix.nnland.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StandIn
import java.util.concurrent.TimeUnit

/** The settings hub: the tile router and the jobs of the tiles that stay on this screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsActivityTest {
    /**
     * A new StandIn is made for each test in up() and closed in down(), so no test sees another's
     * instance.
     */
    private lateinit var standIn: StandIn

    /**
     * The StandIn is started and useAsProxy called before the test body opens any activity.
     */
    @Before fun up() { standIn = StandIn.start(); standIn.useAsProxy() }
    /**
     * offsetMillis is a shared static that the EPG offset test sets to 3,600,000 ms; resetting it
     * to 0 keeps later tests from reading shifted guide times.
     */
    @After fun down() { standIn.close(); app.catalog.EpgTimeParser.offsetMillis = 0 }
    /** The settings DataStore lives on in the process, so each test leaves it empty. */
    @After fun clearSettings() = runBlocking { settings.SettingsStore(org.robolectric.RuntimeEnvironment.getApplication()).clear() }

    /** Runs the main looper in real time, so Room and DataStore work on their threads can come back. */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        // Each round moves the Robolectric clock 100 ms and then sleeps 20 ms of real time, so
        // work on other threads can post back. The default 20 rounds move the clock 2 s and cost
        // about 400 ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    /**
     * setup() takes the activity through create, start and resume. The settle afterwards lets
     * start-up work posted from other threads land before a test looks at the grid.
     */
    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { settle() }

    /** Clicks a tile of the grid as the user does (the adapter's click goes to onTileClick). */
    private fun clickTile(activity: SettingsActivity, label: Int) {
        // Only the grid's current child views are searched, so a tile that is not laid out cannot
        // be clicked.
        val grid = activity.binding.settingsGrid
        val text = activity.getString(label)
        // The first row whose subtree contains the label text is chosen. first throws
        // NoSuchElementException when no row matches, which fails the test at this point.
        val tile = (0 until grid.childCount).map { grid.getChildAt(it) }.first { row ->
            val found = ArrayList<View>(); row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty()
        }
        tile.performClick()
        // Settles after the click, so any dialog, intent or stored value the tile produces is in
        // place before the caller checks it.
        settle()
    }

    /**
     * Reads one key back synchronously through the activity's prefs. The tests expect null for a
     * key that is absent or removed.
     */
    private fun setting(a: SettingsActivity, key: String) = runBlocking { a.prefs.getSetting(key) }

    @Test
    fun tilesOpenTheirScreens() {
        val a = open()
        // backup and hide_categories are built but filtered out: 20 tiles on a non-TV device.
        assertEquals(20, a.binding.settingsGrid.adapter!!.itemCount)
        // nextStartedActivity removes the intent it returns, so each of the three checks sees only
        // the start caused by the click just before it.
        clickTile(a, R.string.settings_tile_player_settings)
        assertEquals(PlayerSettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        clickTile(a, R.string.settings_tile_parental)
        assertEquals(ParentalControlActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        clickTile(a, R.string.settings_tile_speed_test)
        assertEquals(SpeedTestActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutClearsTheSettingsAndRestartsAtTheSplash() {
        val a = open()
        // A session value is written first, so the test can see logout erase it.
        runBlocking { a.prefs.putSetting("session.username", "demo") }
        clickTile(a, R.string.settings_tile_logout)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Only the two task flags are masked out, so other flags on the intent do not affect the
        // check. Both flags must be set together.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // After logout the session key reads back as absent.
        assertNull(setting(a, "session.username"))
    }

    @Test
    fun streamTypeDialogSavesThePick() {
        val a = open()
        clickTile(a, R.string.settings_tile_stream_type)
        val dialog = ShadowDialog.getLatestDialog()
        // The TS choice is picked in the dialog first, then committed with the dialog's save
        // button.
        dialog.findViewById<View>(R.id.btn_type_ts)!!.performClick()
        dialog.findViewById<View>(R.id.btn_stream_type_save)!!.performClick()
        // The settle lets the DataStore write finish before the value is read back.
        settle()
        assertEquals("ts", setting(a, "settings.stream_type"))
        // Saving also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clearFavouritesAsksThenEmptiesTheTable() {
        val a = open()
        // A row is inserted straight through the activity's DAO, so the clear has something to
        // remove.
        runBlocking { a.favoriteDao.insert(Favorite("live", 7, 1L)) }
        clickTile(a, R.string.settings_tile_clear_favs)
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(1, runBlocking { a.favoriteDao.getAll() }.size) // nothing goes before the OK
        // Confirming with the OK button runs the clear. The settle lets the Room delete finish
        // before the table is read again.
        confirm.findViewById<View>(R.id.btnMessageOk)!!.performClick()
        settle()
        assertTrue(runBlocking { a.favoriteDao.getAll() }.isEmpty())
        assertEquals(a.getString(R.string.settings_cleared), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateContentSyncsTheSavedSessionAgain() {
        val a = open()
        clickTile(a, R.string.settings_tile_update_content)
        // With no saved session the tile starts no activity; nextStartedActivity gives null when
        // no intent is queued. The only feedback is a toast.
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(a.getString(R.string.settings_session_missing), ShadowToast.getTextOfLatestToast())
        runBlocking {
            // The session is saved as four separate keys.
            a.prefs.putSetting("session.username", "demo"); a.prefs.putSetting("session.password", "demo")
            // Host and scheme are stored apart; the started intent's portal_url joins them as
            // scheme, "://" and host.
            a.prefs.putSetting("session.portal_host", "panel.example:8080"); a.prefs.putSetting("session.portal_scheme", "https")
        }
        clickTile(a, R.string.settings_tile_update_content)
        val sync = shadowOf(a).nextStartedActivity
        // With the session present, the same tile now starts ContentUpdateActivity.
        assertEquals(com.synolix.nnland.ui.contentupdate.ContentUpdateActivity::class.java.name, sync.component!!.className)
        assertEquals("https://panel.example:8080", sync.getStringExtra("portal_url"))
        assertEquals("demo", sync.getStringExtra("username"))
    }

    @Test
    fun epgOffsetPickIsStoredAndAppliedToGuideTimes() {
        val a = open()
        clickTile(a, R.string.settings_tile_epg_offset)
        val choices = ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(R.id.llSelectList)!!
        assertEquals(13, choices.childCount) // -180 .. +180 minutes in 30-minute steps
        // Index 8 maps to -180 + 8 × 30 = +60 minutes.
        choices.getChildAt(8).performClick() // +60
        settle()
        // The offset is stored as text minutes and applied as minutes × 60,000, so 60 gives
        // 3,600,000 ms.
        assertEquals("60", setting(a, "settings.epg_offset_min"))
        assertEquals(3_600_000L, app.catalog.EpgTimeParser.offsetMillis)
    }

    @Test
    fun languagePickIsStoredAndApplied() {
        val a = open()
        // Application locales are process-wide. The finally block puts back the empty list even
        // when an assertion fails, so later tests do not run in French.
        try {
            clickTile(a, R.string.settings_tile_language)
            val choices = ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(R.id.llSelectList)!!
            // There is one row per entry of languageCodes, in that order, so a code's index in the
            // list is its row index.
            assertEquals(SettingsActivity.languageCodes.size, choices.childCount)
            choices.getChildAt(SettingsActivity.languageCodes.indexOf("fr")).performClick()
            settle()
            assertEquals("fr", setting(a, "settings.language"))
            // The pick is both stored and applied as the app's locale list.
            assertEquals("fr", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags())
        } finally {
            androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun playerAndTrackLanguageDialogsSaveTheChoices() {
        val a = open()
        clickTile(a, R.string.settings_tile_player)
        val picker = ShadowDialog.getLatestDialog()
        val rows = picker.findViewById<android.widget.LinearLayout>(R.id.player_list_container)!!
        assertEquals(3, rows.childCount) // live, movies, series
        // Row 0 is the live row; its btn_vlc picks VLC for live.
        rows.getChildAt(0).findViewById<View>(R.id.btn_vlc)!!.performClick()
        picker.findViewById<View>(R.id.btn_picker_save)!!.performClick()
        settle()
        assertEquals("vlc", setting(a, "player.live"))
        assertEquals("vlc", setting(a, "player.preferred")) // the live choice is the preferred player

        clickTile(a, R.string.settings_tile_playback_lang)
        val tracks = ShadowDialog.getLatestDialog()
        val audio = tracks.findViewById<android.widget.RadioGroup>(R.id.rg_audio)!!
        (audio.getChildAt(1 + SettingsActivity.languageMap.keys.indexOf("de")) as android.widget.RadioButton).isChecked = true
        tracks.findViewById<View>(R.id.btn_save)!!.performClick()
        settle()
        assertEquals("de", setting(a, "player.audio_lang"))
        // Subtitles were left untouched, and the save writes "off" for them.
        assertEquals("off", setting(a, "player.sub_lang"))
        assertEquals(a.getString(R.string.settings_preferred_saved), ShadowToast.getTextOfLatestToast())
    }
}
