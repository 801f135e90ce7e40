package app.settings

import android.widget.Toast
import com.synolix.nnland.R
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity
import com.synolix.nnland.ui.settings.SettingsActivity

internal suspend fun SettingsActivity.openSavedSession() {
    val savedUsername = prefs.getSetting("session.username").orEmpty()
    val savedPassword = prefs.getSetting("session.password").orEmpty()
    val savedUrl = prefs.getSetting("session.portal_host").orEmpty()
    // A missing scheme defaults to "http".
    val savedScheme = prefs.getSetting("session.portal_scheme") ?: "http"

    // A blank username or host stops here with a toast. A blank password still passes.
    if (savedUsername.isBlank() || savedUrl.isBlank()) {
        Toast.makeText(this, R.string.settings_session_missing, Toast.LENGTH_SHORT).show()
        return
    }

    val url = if (savedUrl.startsWith("http")) savedUrl else "$savedScheme://$savedUrl"
    ContentUpdateActivity.start(this, savedUsername, savedPassword, url)
}
