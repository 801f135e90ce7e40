/*
 * Clears the stored settings on the IO dispatcher, then starts the splash screen in a fresh task
 * and finishes this activity.
 */
package app.settings

import android.content.Intent
import com.synolix.nnland.ui.settings.SettingsActivity
import com.synolix.nnland.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsActivity.restartApp() {
    withContext(Dispatchers.IO) { clearSettings() }

    val intent = Intent(this, SplashActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK drops the current task's activities, so Back cannot return
        // here.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    finish()
}
