/*
 * Reads the stored session credentials and portal settings into a PairData, turning any missing
 * value into an empty string and a missing or blank scheme into http.
 */
package app.pairing

import com.synolix.nnland.ui.pairing.PhonePairingActivity

internal class SessionSettingsLoader(private val activity: PhonePairingActivity) {
    suspend fun load(): PairData = PairData(
        activity.getPrefs().getSetting("session.username") ?: "",
        activity.getPrefs().getSetting("session.password") ?: "",
        activity.getPrefs().getSetting("session.portal_host") ?: "",
        activity.getPrefs().getSetting("session.portal_scheme").orEmpty().ifBlank { "http" },
        activity.getPrefs().getSetting("session.portal_id") ?: ""
    )
}
