/*
 * Reads the saved login and portal address from the settings store and opens the content update
 * screen with them, or shows a short toast when the username or host is blank.
 */
package app.settings

import android.widget.Toast
import com.synolix.nnland.R
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity
import com.synolix.nnland.ui.settings.SettingsActivity

internal suspend fun SettingsActivity.openSavedSession() {
    val savedUsername = settingsStore().getString("session.username").orEmpty()
    val savedPassword = settingsStore().getString("session.password").orEmpty()
    val savedUrl = settingsStore().getString("session.portal_host").orEmpty()
    val savedScheme = settingsStore().getString("session.portal_scheme") ?: "http"

    if (savedUsername.isBlank() || savedUrl.isBlank()) {
        Toast.makeText(this, R.string.settings_session_missing, Toast.LENGTH_SHORT).show()
        return
    }

    val url = if (savedUrl.startsWith("http://") || savedUrl.startsWith("https://")) savedUrl else "$savedScheme://$savedUrl"
    ContentUpdateActivity.start(this, savedUsername, savedPassword, url)
}
