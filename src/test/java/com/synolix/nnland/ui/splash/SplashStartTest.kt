package com.synolix.nnland.ui.splash

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity
import com.synolix.nnland.ui.login.LoginActivity
import com.synolix.nnland.ui.widget.BrandLoaderView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import settings.SettingsStore
import stubs.StandIn
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The app's start from the splash screen: bootstrap config, stored-login check, then login, home or the error dialog. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@LazyApplication(LazyApplication.LazyLoad.ON) // the App builds its HTTP client after the stand-in is up
class SplashStartTest {
    private lateinit var standIn: StandIn
    private lateinit var prefs: SettingsStore

    @Before
    fun up() = runBlocking {
        standIn = StandIn.start().also { it.useAsProxy() }
        prefs = SettingsStore(RuntimeEnvironment.getApplication())
        prefs.clear() // the settings DataStore outlives one test
        // Frames run only as the test moves the clock: an animation left running by an earlier test
        // class would otherwise move it on by seconds while the splash starts, past the bootstrap's timeout.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun down() {
        ShadowChoreographer.setPaused(false)
        standIn.close()
    }

    /** Runs the main looper in real time until [probe] gives a value (start-up work posts back from IO). */
    private fun <T> await(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun splash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextScreen(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }!!

    private fun storeSession(user: String) = runBlocking {
        prefs.putSetting("session.username", user)
        prefs.putSetting("session.password", user)
        prefs.putSetting("session.portal_host", "panel.example:8080")
    }

    @Test
    fun withoutSessionTheSplashOpensLoginWithTheBackendsPanels() {
        val screen = splash()
        val next = nextScreen(screen)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val panels = next.getBundleExtra("extra.bootstrap")!!
        assertArrayEquals(arrayOf("panel.example:8080"), panels.getStringArray("hosts"))
        assertEquals("main", panels.getString("default_id"))
        assertFalse(next.getBooleanExtra("extra.session_invalid", true))
        assertTrue(screen.isFinishing)
        assertEquals("stand-in-key", runBlocking { prefs.getSetting("integrations.tmdb_api_key") })
    }

    @Test
    fun storedValidSessionGoesHomeAndRefreshesTheAccount() {
        storeSession("demo")
        val next = nextScreen(splash())
        assertEquals(CategoriesActivity::class.java.name, next.component!!.className)
        assertEquals("Active", runBlocking { prefs.getSetting("account.status") })
    }

    @Test
    fun bannedStoredSessionIsClearedAndLoginIsToldSo() {
        storeSession("blocked")
        val next = nextScreen(splash())
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("extra.session_invalid", false))
        assertNull(runBlocking { prefs.getSetting("session.username") })
    }

    @Test
    fun backendDownWithNothingCachedShowsTheErrorDialogAndRetryGoesOn() {
        standIn.backendDown = true
        val screen = splash()
        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        // Which error it names (no connection, or a timed-out attempt) depends on Robolectric's clock; the choice is the app's.
        assertTrue((screen as SplashActivity).viewModel.state.value is app.bootstrap.StartFailed)
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertNull(shadowOf(screen).peekNextStartedActivity())
        standIn.backendDown = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(screen).component!!.className)
    }

    @Test
    fun backendDownWithAStoredPortalGoesOnWithTheOfflineConfig() {
        standIn.backendDown = true
        storeSession("demo")
        val next = nextScreen(splash())
        assertEquals(CategoriesActivity::class.java.name, next.component!!.className)
        assertNotNull(runBlocking { prefs.getSetting("account.exp_date") })
    }

    /** The splash's loader: each arc turns on across the 4 s cycle's restart, and a zero height builds no glow of radius 0. */
    @Test
    fun theLoaderTurnsOnAcrossItsCycleAndTakesAZeroHeight() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = BrandLoaderView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.glow, "true").build())
        host.setContentView(loader, ViewGroup.LayoutParams(96, 96))
        loader.layout(0, 0, 96, 0)
        loader.layout(0, 0, 96, 96)
        val starts = mutableListOf<Float>()
        val canvas = object : Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)) {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                starts += startAngle
            }
        }
        // The paused choreographer runs one frame per step, so the clock moves in frame-sized steps.
        fun arcStartsAfter(ms: Long): List<Float> {
            repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS) }
            starts.clear()
            loader.draw(canvas)
            return starts.toList()
        }
        val before = arcStartsAfter(3_900)
        val after = arcStartsAfter(200)
        assertEquals(3, after.size)
        // 200 ms on, each arc has turned by its speed / 20 degrees, not jumped back to where it began
        before.zip(after).forEach { (a, b) -> assertTrue("$a -> $b", abs(((b - a) % 360f + 540f) % 360f - 180f) < 20f) }
        assertTrue(loader.progress < 90f) // a new cycle has begun
    }
}
