/*
 * Clears the stored settings and then restarts the app at the splash screen as a fresh task.
 */
package app.account

import android.app.Activity
import android.content.Intent
import com.synolix.nnland.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsStore

class SplashRedirector(
    private val activity: Activity,
    private val dataStore: SettingsStore
) {

    suspend fun redirect() {
        // The splash activity is started only after clear returns.
        withContext(Dispatchers.IO) {
            SessionWaiter(dataStore).await()
        }
        val intent = Intent(activity, SplashActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so back
            // cannot return to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
