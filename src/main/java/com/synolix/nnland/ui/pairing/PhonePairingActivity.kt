package com.synolix.nnland.ui.pairing

import android.Manifest
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.synolix.nnland.R
import com.synolix.nnland.databinding.ActivityPhonePairingBinding
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.LogHolder
import app.pairing.AlreadyUsedException
import app.pairing.ExpiredCodeException
import app.pairing.NetworkUnreachableException
import app.pairing.PairingClient
import app.pairing.GeneratedHiltActivity
import app.pairing.PairData
import app.pairing.PairingCrypto
import app.pairing.PairingService
import app.pairing.SessionSettingsLoader
import app.pairing.UnexpectedResponseException
import app.regex.StringUtils
import g3.J
import java.util.UUID
import pairing.PairingException
import app.pairing.ServerErrorException
import app.pairing.TooManyAttemptsException
import pairing.UnexpectedPairingException
import settings.SettingsStore

/**
 * Pairs by a six-character code, typed in or scanned from a QR code.
 */
@AndroidEntryPoint
class PhonePairingActivity : GeneratedHiltActivity(0) {

    /**
     * Set in onCreate; every other method reads it and needs onCreate to have run first.
     */
    lateinit var binding: ActivityPhonePairingBinding

    /**
     * Turns whatever the user entered into a pairing code. Accepts a bare
     * code, a link carrying it in its `code` query parameter, or a
     * `goplay-pair://CODE` link. Returns the uppercased alphanumeric code,
     * or "" unless it is six characters long.
     */
    fun extractPairingCode(input: String): String {
        val trimmed = input.trim()
        val uri = runCatching { Uri.parse(trimmed) }.getOrNull()
        // Opaque URIs (e.g. "label:ABC123") have no query to read.
        val queryCode = uri?.takeIf { it.isHierarchical }?.getQueryParameter("code")
        val hostCode = uri?.host?.takeIf { uri.scheme == "goplay-pair" }
        // A query code wins over a host code. With neither, the whole trimmed input is the
        // candidate.
        val candidate = queryCode ?: hostCode ?: trimmed
        // Filtering comes after uppercasing and before the length check, so separators don't
        // count: " abc-123 " becomes "ABC123". isLetterOrDigit also keeps non-ASCII letters and
        // digits.
        val code = candidate.uppercase(Locale.ROOT).filter { it.isLetterOrDigit() }
        return if (code.length != 6) "" else code
    }

    /**
     * Maps each failure type to a message. Only unexpected failures are logged, and any other
     * subtype gets the generic text.
     */
    fun errorMessage(error: PairingException): String {
        if (error is UnexpectedPairingException) {
            LogHolder.logger.log(error.message)
        }
        return getString(
            when (error) {
                is AlreadyUsedException -> R.string.pairing_error_already_used
                is ExpiredCodeException -> R.string.pairing_error_expired
                is TooManyAttemptsException -> R.string.pairing_error_too_many_attempts
                is ServerErrorException -> R.string.pairing_error_server
                is NetworkUnreachableException -> R.string.pairing_error_network
                else -> R.string.pairing_error_unknown
            }
        )
    }

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var pairingService: PairingService

    /**
     * Registered as a property so registration happens before the activity starts, as the Activity
     * Result API requires. Contents are null when the scan is cancelled; a scanned value is
     * submitted at once.
     */
    val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { contents ->
            this.binding.codeInput.setText(contents)
            submitCode()
        }
    }

    @Inject
    lateinit var json: J

    /**
     * If the camera permission is denied, the scanner is simply not opened.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            startScanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPhonePairingBinding.inflate(getLayoutInflater())
        setContentView(viewBinding.getRoot())
        this.binding = viewBinding
        val button = this.binding.scanButton
        button.setOnClickListener { permissionLauncher.launch(Manifest.permission.CAMERA) }
        this.binding.submitButton.setOnClickListener { submitCode() }
        this.binding.pasteButton.setOnClickListener {
            // Only the first clip item is used, and coerceToText turns non-text items into text.
            // Pasting fills the field but does not submit it.
            val clip = getSystemService(ClipboardManager::class.java)?.primaryClip
            if (clip != null && clip.itemCount > 0) {
                this.binding.codeInput.setText(clip.getItemAt(0).coerceToText(this))
            }
        }
    }

    fun startScanner() {
        val scanOptions = ScanOptions()
        scanOptions.setDesiredBarcodeFormats("QR_CODE")
        val string = getString(R.string.pairing_scan_prompt)
        val options = scanOptions.setPrompt(string).setBeepEnabled(false)
        options.setOrientationLocked(false)
        this.scanLauncher.launch(scanOptions)
    }

    fun setLoading(loading: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.progressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
        this.binding.submitButton.setEnabled(!loading)
        this.binding.pasteButton.setEnabled(!loading)
        this.binding.scanButton.setEnabled(!loading)
    }

    fun showStatus(message: String) {
        this.binding.statusText.setText(message)
    }

    fun submitCode() {
        val code = extractPairingCode(this.binding.codeInput.text?.toString() ?: "")
        // extractPairingCode returns "" for anything that is not six characters, so bad input is
        // rejected before any network call.
        if (code.length != 6) {
            showStatus(getString(R.string.pairing_code_invalid))
            return
        }
        // Submit, paste and scan stay disabled while the request runs, so none can start a second
        // one.
        setLoading(true)
        showStatus(getString(R.string.pairing_connecting))
        lifecycleScope.launch {
            try {
                val credentials = pairingClient.pair(code)
                // Credentials are saved before the activity closes. On success, loading is left on
                // because the screen goes away.
                prefs.savePairedCredentials(credentials)
                finish()
            } catch (error: PairingException) {
                setLoading(false)
                showStatus(errorMessage(error))
            }
        }
    }

    // ActivityInjector (case 11) fills the fields above; the screen reads them under these names.
    val prefs: SettingsStore get() = settingsStore
    val pairingClient: PairingService get() = pairingService
    val moshi: J get() = json

    /** The stored session of this phone (user, panel, panel code), read by the pairing steps. */
    suspend fun pairingInfo(): PairData = SessionSettingsLoader(this).load()

    /**
     * Sends this phone's session to the TV showing [code]: looks the code up for the TV's public
     * key, encrypts the session for it and redeems the code with the envelope. Returns the session
     * sent; a failure is thrown as a pairing error (a phone without a session, or a failed
     * encryption, as an unexpected one).
     */
    suspend fun PairingService.pair(code: String): PairedCredentials {
        val info = pairingInfo()
        if (info.username.isBlank() || info.host.isBlank()) throw UnexpectedResponseException.INSTANCE
        val tv = lookupCode(code)
        val serverUrl = "${info.scheme}://${info.host}"
        val credentials = PairedCredentials(server_url = serverUrl, username = info.username, password = info.password,
            panel_code = info.panelCode ?: "", session_id = UUID.randomUUID().toString(),
            account_key = StringUtils.sha(serverUrl, info.username))
        val envelope = try {
            PairingCrypto.encryptEnvelope(moshi.adapter(PairedCredentials::class.java).toJson(credentials), tv.tvPublicKeyBase64)
        } catch (e: Exception) {
            LogHolder.logger.logFailure(e)
            throw UnexpectedResponseException.INSTANCE
        }
        redeemCode(code, envelope)
        return credentials
    }

    /** The scanner result's and the permission callback's names for [showStatus] and [startScanner]. */
    fun showError(message: String) = showStatus(message)

    fun launchScanner() = startScanner()

    companion object {
        /** [extractPairingCode] as a static, for the scan-result callback: the same rule. */
        @JvmStatic
        fun extractCode(input: String): String {
            val trimmed = input.trim()
            val uri = runCatching { Uri.parse(trimmed) }.getOrNull()
            val queryCode = uri?.takeIf { it.isHierarchical }?.getQueryParameter("code")
            val hostCode = uri?.host?.takeIf { uri.scheme == "goplay-pair" }
            val code = (queryCode ?: hostCode ?: trimmed).uppercase(Locale.ROOT).filter { it.isLetterOrDigit() }
            return if (code.length != 6) "" else code
        }

        /** The credentials under the camel-case names the pairing step gives them. */
        @Suppress("FunctionName")
        fun PairedCredentials(serverUrl: String, username: String, password: String, panelCode: String,
            sessionId: String, accountKey: String) =
            PairedCredentials(server_url = serverUrl, username = username, password = password,
                panel_code = panelCode, session_id = sessionId, account_key = accountKey)
    }

    /**
     * Credentials received from a successful pairing.
     */
    @JsonClass(generateAdapter = true)
    data class PairedCredentials(
        val server_url: String,
        val username: String,
        val password: String,
        val panel_code: String,
        val session_id: String,
        val account_key: String)
}
