package app.pairing

import com.synolix.nnland.ui.pairing.PhonePairingActivity

internal class SessionSettingsLoader(private val activity: PhonePairingActivity) {
    /**
     * Missing settings become empty strings; the scheme also falls back to "http" when blank.
     */
    suspend fun load(): PairData = PairData(
        activity.prefs.getSetting("session.username") ?: "",
        activity.prefs.getSetting("session.password") ?: "",
        activity.prefs.getSetting("session.portal_host") ?: "",
        activity.prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" },
        activity.prefs.getSetting("session.portal_id") ?: ""
    )
}
