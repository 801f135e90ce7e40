package app.settings

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The sleep timer of the settings hub: after the chosen number of minutes every task of the app is
 * closed, which stops playback. Choosing "off" (0) cancels a running timer. The timer lives with the
 * process; it is not kept across restarts.
 */
object SleepTimer {
    /** The offered choices in minutes; 0 is off. */
    @JvmField
    val CHOICES = listOf(0, 15, 30, 45, 60, 90, 120)

    /** The running timer's length in minutes, 0 when none runs. */
    @JvmStatic
    var minutes = 0
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var fire: Runnable? = null

    @JvmStatic
    fun start(context: Context, minutes: Int) {
        fire?.let { handler.removeCallbacks(it) }
        fire = null
        this.minutes = minutes
        if (minutes <= 0) return
        val app = context.applicationContext
        val task = Runnable {
            this.minutes = 0
            fire = null
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.appTasks.forEach { it.finishAndRemoveTask() }
        }
        fire = task
        handler.postDelayed(task, minutes * 60_000L)
    }
}
