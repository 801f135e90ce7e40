package com.synolix.nnland.ui.pairing

import app.pairing.PairingRequestException
import settings.SettingsStore

/** The envelope failure the TV screen throws when the decrypted JSON is null. */
val MalformedEnvelopeException: Throwable get() = app.pairing.MalformedEnvelopeException.INSTANCE

/** The session request under its compiled (nested) name. */
typealias `PairingClient$SessionReq` = PairingClient.SessionReq

/** The phone screen's message for a pairing failure. */
fun describeError(activity: PhonePairingActivity, error: PairingRequestException): String = activity.errorMessage(error)

/**
 * Keeps the session the phone just paired a TV with: the panel (scheme and host of its URL), the
 * user and the panel code, as the app's session settings.
 */
suspend fun SettingsStore.savePairedCredentials(credentials: PhonePairingActivity.PairedCredentials) {
    val parts = credentials.server_url.trim().trimEnd('/').split("://", limit = 2)
    val scheme = if (parts.size == 2) parts[0].lowercase().ifBlank { "http" } else "http"
    val host = parts.last()
    putSetting("session.username", credentials.username)
    putSetting("session.password", credentials.password)
    putSetting("session.portal_host", host)
    putSetting("session.portal_scheme", scheme)
    putSetting("session.portal_id", credentials.panel_code.ifBlank { host })
}
