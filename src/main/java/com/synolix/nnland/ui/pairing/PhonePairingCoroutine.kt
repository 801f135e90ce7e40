/*
 * Runs the phone side of TV pairing: it loads stored login details off the main thread, looks up
 * the code, encrypts the credentials for the TV's public key and redeems the code with them. Each
 * failing step clears loading, shows a status and returns, and only a full success shows the
 * success colour.
 */
package com.synolix.nnland.ui.pairing

import androidx.core.app.f_2
import com.synolix.nnland.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.pairing.PairingCrypto
import app.pairing.PairingRequestException
import app.regex.StringUtils

internal suspend fun PhonePairingActivity.pairPhone(code: String) {
    val info = withContext(Dispatchers.IO) { pairingInfo() }
    // Without a username or host there is nothing to send, so the flow ends before any network
    // call.
    if (info.username.isBlank() || info.host.isBlank()) {
        setLoading(false)
        showStatus(getString(R.string.received_credentials))
        return
    }
    val code2 = try {
        // The lookup result supplies tvPublicKeyBase64, which the encryption step needs.
        pairingClient.lookupCode(code)
    } catch (ex: PairingRequestException) {
        setLoading(false)
        showStatus(describeError(this, ex))
        return
    } catch (ex2: Throwable) {
        Logger.log()
        setLoading(false)
        showStatus(getString(R.string.connection_failed))
        return
    }
    val json = moshi.adapter(PhonePairingActivity.PairedCredentials::class.java).toJson(
        PhonePairingActivity.PairedCredentials(
            serverUrl = "${info.scheme}://${info.host}",
            username = info.username,
            password = info.password,
            panelCode = info.panelCode,
            sessionId = UUID.randomUUID().toString(),
            accountKey = StringUtils.sha(
                "${info.scheme}://${info.host}",
                info.username
            )
        )
    )
    // Encrypt the credentials for the TV's public key; any failure here is reported generically
    val encrypt = try {
        PairingCrypto.encryptEnvelope(json, code2.tvPublicKeyBase64)
    } catch (ex2: Throwable) {
        Logger.log()
        setLoading(false)
        showStatus(getString(R.string.connection_failed))
        return
    }
    try {
        pairingClient.redeemCode(code, encrypt)
    } catch (ex: PairingRequestException) {
        setLoading(false)
        showStatus(describeError(this, ex))
        return
    } catch (ex2: Throwable) {
        Logger.log()
        setLoading(false)
        showStatus(getString(R.string.connection_failed))
        return
    }
    setLoading(false)
    val color = f_2.b(this, R.color.nl_success)
    binding.statusText.setTextColor(color)
    showStatus(getString(R.string.status_sent_to_tv))
}
