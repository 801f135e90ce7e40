/*
 * Tests the login and first-sync screens against a StandIn that the test starts and sets as proxy,
 * with settings cleared before each test. signIn builds LoginActivity with the panel list in its
 * bootstrap bundle, fills in both fields and clicks login. await then pumps the main looper in
 * real time until a started activity, a dialog or the sync's finished flag appears. Afterwards the
 * session keys in SettingsStore and the row counts of the Room tables show what was stored.
 */
package com.synolix.nnland.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.ui.categories.CategoriesActivity
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Signing in on the login screen against the stand-in panel, then the first catalog sync. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class LoginFlowTest {
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun up() = runBlocking {
        standIn = StandIn.start().also { it.useAsProxy() }
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
        prefs.clear() // the settings DataStore outlives one test
    }

    @After
    fun down() = standIn.close()

    /** Runs the main looper in real time until [probe] gives a value (work posts back from IO). */
    private fun <T> await(probe: () -> T?): T? {
        // The 30 s limit is wall-clock time. Each pass advances 50 ms of looper time, probes, then
        // sleeps 50 ms so that IO threads can post back.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            // The first non-null value is returned at once. A null after the limit makes the
            // caller's !! throw.
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The login screen as the splash opens it, with the backend's one panel; signs in as [user]/[password]. */
    private fun signIn(user: String, password: String): LoginActivity {
        // These are parallel arrays: index 0 of each describes the single panel, and default_id
        // names it by its id.
        val panels = Bundle().apply {
            putStringArray("names", arrayOf("Stand-in panel"))
            putStringArray("ids", arrayOf("main"))
            putStringArray("hosts", arrayOf("panel.example:8080"))
            putStringArray("schemes", arrayOf("http"))
            putString("default_id", "main")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("extra.bootstrap", panels)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.binding.usernameInput.setText(user)
        login.binding.passwordInput.setText(password)
        // The click only starts the request. The helper returns without waiting, and the callers
        // await the outcome.
        login.binding.loginButton.performClick()
        return login
    }

    @Test
    fun goodCredentialsStoreTheSessionAndOpenTheCatalogSync() {
        val login = signIn("demo", "demo")
        // The sync screen receives the username, the session keys are stored, and the login screen
        // finishes.
        val next = await { shadowOf(login).nextStartedActivity }!!
        assertEquals(ContentUpdateActivity::class.java.name, next.component!!.className)
        assertEquals("demo", next.getStringExtra("username"))
        assertEquals("demo", runBlocking { prefs.getSetting("session.username") })
        assertEquals("panel.example:8080", runBlocking { prefs.getSetting("session.portal_host") })
        assertTrue(login.isFinishing)
    }

    @Test
    fun badCredentialsShowTheErrorAndStoreNothing() {
        val login = signIn("demo", "wrong")
        // The dialog's message is the invalid-credentials string, no activity starts, no username
        // is stored, and the login button is enabled.
        val dialog = await { ShadowDialog.getLatestDialog() }!!
        assertEquals(login.getString(R.string.login_error_invalid_credentials),
            dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(runBlocking { prefs.getSetting("session.username") })
        assertTrue(login.binding.loginButton.isEnabled)
    }

    @Test
    fun firstCatalogSyncFillsTheTablesThenOpensHomeOnce() {
        // The sync screen is opened directly, so the portal host that login would have stored is
        // written first.
        runBlocking { prefs.putSetting("session.portal_host", "panel.example:8080") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentUpdateActivity::class.java)
            .putExtra("username", "demo").putExtra("password", "demo").putExtra("portal_url", "http://panel.example:8080/")
        val controller = Robolectric.buildActivity(ContentUpdateActivity::class.java, intent).setup()
        val sync = controller.get()
        // The screen leaves STARTED and comes back in the 700 ms before the home screen opens: its
        // collection starts again and is given the finished state again.
        await { sync.viewModel.state.value.finished.takeIf { it } }!!
        // pause().stop() takes the screen below STARTED after finished is true, and
        // start().resume() brings it back before the home screen opens.
        controller.pause().stop().start().resume()
        val next = await { shadowOf(sync).nextStartedActivity }!!
        assertEquals(CategoriesActivity::class.java.name, next.component!!.className)
        // Two more seconds of looper time give a second delayed launch the chance to fire before
        // the null check.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertNull("a second home screen", shadowOf(sync).nextStartedActivity)
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "media.db").build()
        try {
            // Each catalog table must hold at least one row, and the table name is used as the
            // assertion message.
            for (table in listOf("live_category", "live_stream", "vod_category", "vod_stream", "series_category", "series_item")) {
                db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
                    it.moveToFirst()
                    assertTrue(table, it.getInt(0) > 0)
                }
            }
        } finally {
            // Closing in finally releases the connection even when an assertion fails.
            db.close()
        }
    }
}
