/*
 * Reads the stored session username, portal host and scheme, turning missing values into empty
 * strings and a blank scheme into http.
 */
package app.pairing

import com.synolix.nnland.ui.pairing.PairedDevicesActivity

suspend fun PairedDevicesActivity.loadSessionPrefs(): Triple<String, String, String> {
    val username = prefs.getSetting("session.username") as String? ?: ""
    val host = prefs.getSetting("session.portal_host") as String? ?: ""
    val scheme = (prefs.getSetting("session.portal_scheme") as String? ?: "").let {
        if (it.isBlank()) "http" else it
    }
    return Triple(username, host, scheme)
}
