/*
 * Pairs this TV with an account by showing a code and QR image, polling until the pairing is
 * activated, and then signing in with the credentials that arrive. startPairing makes a fresh
 * ServiceLocator, which is kept in codeTicker; the same object is sent to createPairing and later
 * used to decrypt the activated envelope. Polling runs every 3 seconds in pollJob, and
 * startPairing and onDestroy cancel it. saveSession decrypts and parses the credentials, logs in
 * against the derived player_api.php URL, stores session and account settings, and opens
 * ContentUpdateActivity.
 */
package com.synolix.nnland.ui.pairing

import logging.LogHolder
import common.ServiceLocator
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import databinding.ActivityTvPairingBinding
import settings.SettingsStore
import api.ApiService
import app.pairing.EncryptedEnvelope
import app.pairing.GeneratedHiltActivity
import app.pairing.PairingCrypto
import app.pairing.PairingService
import g3.J

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.synolix.nnland.R
import com.synolix.nnland.data.remote.dto.UserInfoDto
import com.synolix.nnland.data.remote.dto.XtreamAuthResponse
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TVPairingActivity : GeneratedHiltActivity(1) {
    @Inject lateinit var settingsStore: SettingsStore
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var pairingService: PairingService
    @Inject lateinit var json: J
    lateinit var binding: ActivityTvPairingBinding
    /**
     * Holds the ServiceLocator from the newest startPairing; saveSession decrypts with it, so it
     * must still be the ticker whose pairing was activated.
     */
    private var codeTicker: ServiceLocator? = null
    var pollJob: Job? = null
    // ActivityInjector (case 12) fills the fields above; the screen reads them under these names.
    val prefs: SettingsStore get() = settingsStore
    val pairingClient: PairingService get() = pairingService
    val moshi: J get() = json
    val xtream: ApiService get() = apiService
    /**
     * Set just before saveSession so the poll loop condition ends the loop; reset on every new
     * pairing.
     */
    private var pairingFound = false

    companion object {
        const val INITIAL_STATE = 0

        /** The poll loop in the static form its compiled frame (TVPairingStepContinuation) calls. */
        @JvmStatic
        suspend fun pollPairingStatus(activity: TVPairingActivity, token: String) = activity.pollPairingStatus(token)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvPairingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { startPairing() }
        // Pairing starts at once on launch, and the action button starts it again with new key
        // material.
        startPairing()
    }

    /**
     * Only the poll loop is cancelled here; the QR request coroutine ends with lifecycleScope
     * itself.
     */
    override fun onDestroy() { pollJob?.cancel(); super.onDestroy() }

    fun startPairing() {
        // The old poll loop is cancelled first so it cannot act on the ticker and flag that are
        // reset below.
        pollJob?.cancel()
        pairingFound = false
        val codes = X25519KeyGenerationParameters(PairingCrypto.random)
        val ticker = ServiceLocator(18, codes)
        codeTicker = ticker
        binding.codeText.text = "------"
        binding.qrImage.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.statusText.text = getString(R.string.pairing_generating)
        // This launch is not tracked in pollJob, so a late response from an earlier call is
        // dropped by the identity check on codeTicker.
        lifecycleScope.launch { pairingQrCoroutine(ticker) }
    }

    private suspend fun pairingQrCoroutine(ticker: ServiceLocator) {
        // Cancellation is rethrown so leaving the screen does not show an error; any other failure
        // shows the QR failure message and stops.
        val response = runCatching { pairingClient.createPairing(ticker) }.onFailure { if (it is CancellationException) throw it }.getOrElse {
            showError(getString(R.string.pairing_qr_failed))
            return
        }
        // A newer startPairing has replaced this ticker, so this response is no longer wanted.
        if (codeTicker !== ticker) return
        binding.codeText.text = response.code
        binding.qrImage.setImageBitmap(response.qrBitmap)
        binding.qrImage.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.statusText.text = getString(R.string.pairing_scan_instruction)
        // The token from this response is the only link between the poll loop and this pairing.
        pollJob = lifecycleScope.launch { pollPairingStatus(response.token) }
    }

    suspend fun pollPairingStatus(token: String) {
        // The delay comes first, so the first poll runs 3 seconds after the code is shown.
        while (lifecycleScope.isActive && !pairingFound) {
            delay(3000)
            val result: Result<PollStatus> = runCatching {
                pairingClient.pollStatus(token)
            }
            result.fold(
                onSuccess = { status ->
                    when (status) {
                        is PollStatus.Pending -> Unit
                        is PollStatus.Expired -> {
                            binding.statusText.text = getString(R.string.pairing_error_expired)
                            // The 800 ms pause keeps the expiry message visible before
                            // startPairing replaces it with a new code; return ends this loop.
                            delay(800); startPairing(); return
                        }
                        is PollStatus.Activated -> { pairingFound = true; saveSession(status.encrypted); return }
                    }
                },
                // Failed poll, keep polling
                onFailure = { LogHolder.logger.logPollFailure() }
            )
        }
    }

    /**
     * Any failure shows an error and returns, leaving the user on this screen to retry with the
     * action button.
     */
    suspend fun saveSession(encrypted: EncryptedEnvelope) {
        binding.statusText.text = getString(R.string.pairing_logging_in)
        binding.qrImage.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
        // Without the ticker the envelope cannot be decrypted, so a generic error is shown.
        val ticker = codeTicker ?: run {
            showError(getString(R.string.pairing_error_generic))
            return
        }
        val creds = runCatching {
            val json = PairingCrypto.decryptEnvelope(encrypted, ticker)
            val adapter = moshi.adapter<PairedCredentials>(PairedCredentials::class.java)
            // A null parse result becomes an exception, so decryption errors, parse errors and
            // null all reach the same error branch.
            adapter.fromJson(json) ?: throw MalformedEnvelopeException
        }.getOrElse { _ ->
            LogHolder.logger.logFailure()
            showError(getString(R.string.pairing_error_generic))
            return
        }
        val rawUrl = creds.server_url.trim().trimEnd('/')
        val parts = rawUrl.split("://", limit = 2)
        val scheme: String
        val host: String
        if (parts.size == 2) {
            scheme = parts[0].lowercase().ifBlank { "http" }
            host = parts[1]
        } else { scheme = "http"; host = rawUrl }
        // A blank host or username cannot build a usable login, so it is rejected before any
        // network call.
        if (host.isBlank() || creds.username.isBlank()) {
            showError(getString(R.string.pairing_error_generic))
            return
        }
        val panelUrl = "$scheme://$host/player_api.php"
        val authorized = try {
            val authResponse: XtreamAuthResponse =
                withContext(Dispatchers.IO) { XtreamRawApi.login(panelUrl, creds) }
            val userInfo: UserInfoDto? = authResponse.userInfo
            // Auth must equal 1 and the status must be "active" or "trial", in any case. A null
            // userInfo gives auth 0, which means not authorized.
            val isAuthorized = ((userInfo?.auth ?: 0) == 1) && (
                    (userInfo?.status?.lowercase() ?: "") == "active" || (userInfo?.status?.lowercase() ?: "") == "trial")
            if (isAuthorized) {
                prefs.putSetting("session.username", creds.username)
                prefs.putSetting("session.password", creds.password)
                // The panel code is used as the portal id when it is present and not blank;
                // otherwise the host is used.
                prefs.putSetting("session.portal_id", creds.panel_code?.takeIf { it.isNotBlank() } ?: host)
                prefs.putSetting("session.portal_host", host)
                prefs.putSetting("session.portal_scheme", scheme)
                authResponse.userInfo?.let {
                    prefs.putSetting("account.exp_date", it.expDate)
                    prefs.putSetting("account.status", it.status)
                    prefs.putSetting("account.is_trial", it.isTrial)
                    prefs.putSetting("account.max_connections", it.maxConnections)
                    prefs.putSetting("account.active_connections", it.activeConnections)
                }
                val pairSessionId = creds.session_id
                // Session registration is attempted only when a session id came with the
                // credentials. If it fails, this is logged and login still goes ahead.
                if (!pairSessionId.isNullOrBlank()) {
                    prefs.putSetting("session.pair_session_id", pairSessionId)
                    val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
                    runCatching {
                        val req = PairingClient.RegisterReq(pairSessionId, creds.account_key, deviceName, "androidtv")
                        val body = pairingClient.registerReqAdapter.toJson(req)
                        pairingClient.sendRequest("POST", "api/tv/pair/register_session", body, pairingClient.statusRespAdapter)
                    }.onFailure { if (it is CancellationException) throw it; LogHolder.logger.logFailure() }
                }
            }
            isAuthorized
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogHolder.logger.logFailure()
            false
        }
        if (!authorized) {
            showError(getString(R.string.pairing_error_invalid_account))
            return
        }
        binding.statusText.text = getString(R.string.pairing_success)
        // The portal URL passed on is scheme and host only, without the player_api.php path.
        openContentUpdate(creds.username, creds.password, "$scheme://$host")
    }

    /**
     * The progress bar is hidden, but the QR image is left as it was.
     */
    fun showError(message: String) {
        binding.progress.visibility = View.GONE
        binding.statusText.text = message
    }

    private fun openContentUpdate(username: String, password: String, portalUrl: String) {
        startActivity(
            Intent(this, ContentUpdateActivity::class.java)
                .putExtra("username", username).putExtra("password", password).putExtra("portal_url", portalUrl))
        // finish removes this screen, so going back from ContentUpdateActivity does not return to
        // pairing.
        finish()
    }

    /**
     * The property names match the snake_case keys in the decrypted JSON. The last three fields
     * may be missing and then default to null.
     */
    @JsonClass(generateAdapter = true)
    data class PairedCredentials(
        val server_url: String,
        val username: String,
        val password: String,
        val panel_code: String? = null,
        val session_id: String? = null,
        val account_key: String? = null)
}
