/*
 * Reads the stored session username, password and portal host and builds a portal URL from them.
 * It passes these to CursorUtils.launchContentUpdate and then closes the categories screen. If the
 * username or host is missing, it shows a short toast and leaves the screen open.
 */
package app.backdrops

import android.widget.Toast
import app.navigation.CursorUtils
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity

internal class PortalLauncher(
    private val activity: CategoriesActivity,
) {
    suspend fun launch() {

        val username = activity.settingsStore().getSetting("session.username") ?: ""
        val password = activity.settingsStore().getSetting("session.password") ?: ""
        val host = activity.settingsStore().getSetting("session.portal_host") ?: ""

        val scheme = activity.settingsStore().getSetting("session.portal_scheme")
            .orEmpty()
            .ifBlank { "http" }
        // The password is not checked, so an empty password still launches.
        if (username.isBlank() || host.isBlank()) {
            Toast.makeText(activity, R.string.err_missing_credentials, Toast.LENGTH_SHORT).show()
            return
        }
        val portalUrl = "$scheme://$host"
        CursorUtils.launchContentUpdate(
            activity,
            username,
            password,
            portalUrl,
        )
        activity.finish()
    }
}
