/*
 * Counts the app's activities that are between onStart and onStop once this is registered as the
 * Application's lifecycle callbacks, so isInForeground tells whether any screen is visible.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts started activities, so the app knows whether any of its screens is in the foreground. */
class ForegroundTracker(private val app: Application) : Application.ActivityLifecycleCallbacks {
    var startedCount = 0
        private set

    val isInForeground: Boolean get() = startedCount > 0

    override fun onActivityStarted(activity: Activity) { startedCount++ }
    /**
     * The zero check keeps the count from going negative if a stop arrives without a matching
     * start; for example, two starts and one stop leave 1, still foreground.
     */
    override fun onActivityStopped(activity: Activity) { if (startedCount > 0) startedCount-- }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
