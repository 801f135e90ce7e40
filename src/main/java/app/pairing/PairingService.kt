package app.pairing

import android.graphics.Bitmap
import android.util.Base64
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synolix.nnland.ui.pairing.Envelope
import com.synolix.nnland.ui.pairing.PairingClient.RegisterReq
import com.synolix.nnland.ui.pairing.PairingClient.SessionReq
import com.synolix.nnland.ui.pairing.PairingClient.StatusResp
import com.synolix.nnland.ui.pairing.PollStatus
import crypto.KeyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import util.PortalUrlNormalizer

/**
 * The pairing service the three pairing screens are injected with (ActivityInjector cases 10-12):
 * the calls of [PairingClient] under the names and result types the screens use.
 */
class PairingService(okHttp: OkHttpClient, moshi: Moshi) {
    val client = PairingClient(okHttp, moshi)

    val registerReqAdapter: JsonAdapter<RegisterReq> = moshi.adapter(RegisterReq::class.java)
    val sessionReqAdapter: JsonAdapter<SessionReq> = moshi.adapter(SessionReq::class.java)
    val statusRespAdapter: JsonAdapter<Envelope<StatusResp>> =
        moshi.adapter(Types.newParameterizedType(Envelope::class.java, StatusResp::class.java))

    /** One pairing request: [bodyJson] (or none) to [path], the envelope's data as the result. */
    suspend fun <T> sendRequest(method: String, path: String, bodyJson: String?, adapter: JsonAdapter<Envelope<T>>): T {
        @Suppress("UNCHECKED_CAST")
        val task = FetchEnvelopeTask(path, method, bodyJson, client, adapter, null) as suspend CoroutineScope.() -> T
        return withContext(Dispatchers.IO, task)
    }

    suspend fun <T> request(method: String, path: String, bodyJson: String?, adapter: JsonAdapter<Envelope<T>>): T =
        sendRequest(method, path, bodyJson, adapter)

    suspend fun createPairing(deviceKind: String, tvPublicKeyBase64: String): PairingTicket =
        client.createPairing(deviceKind, tvPublicKeyBase64)

    /**
     * Starts a pairing for the TV's key pair: sends its public key, then gives the code to show,
     * its QR image (the pairing link, or null when it cannot be drawn) and the token to poll with.
     */
    suspend fun createPairing(keys: KeyHolder): PairingCode {
        val publicKey = Base64.encodeToString(keys.publicKey.encoded, Base64.NO_WRAP)
        val ticket = client.createPairing("androidtv", publicKey)
        return PairingCode(ticket.displayCode, pairingQr(ticket.displayCode), ticket.pairingToken)
    }

    suspend fun pollStatus(pairingToken: String): PollStatus = when (val status = client.pollStatus(pairingToken)) {
        is ActivatedResult -> PollStatus.Activated(status.envelope)
        PairingStatusResult.Expired -> PollStatus.Expired
        else -> PollStatus.Pending
    }

    suspend fun checkSession(sessionId: String): Boolean = client.checkSession(sessionId)

    suspend fun listDevices(accountKey: String): List<PairedDevice> = client.listDevices(accountKey)

    suspend fun registerSession(sessionId: String, accountKey: String?, deviceName: String?, deviceKind: String) =
        client.registerSession(sessionId, accountKey, deviceName, deviceKind)

    suspend fun revoke(sessionId: String) = client.revoke(sessionId)

    suspend fun lookupCode(displayCode: String): LookupResult = client.lookupCode(displayCode)

    suspend fun redeemCode(displayCode: String, envelope: EncryptedEnvelope) = client.redeemCode(displayCode, envelope)

    companion object {
        /** The link the phone scans: only its `code` query is read, so the host is a placeholder. */
        const val PAIRING_LINK = "https://pairing.example/pair?code="

        /** The QR image of the pairing link for [displayCode], 512 × 512, black on white. */
        @JvmStatic
        fun pairingQr(displayCode: String): Bitmap? = runCatching {
            val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 1)
            val matrix = PortalUrlNormalizer.encodeQrCode(PAIRING_LINK + displayCode, hints)
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
                }
            }
            bitmap
        }.getOrNull()
    }
}

/** A started pairing as the TV screen shows it: the code, its QR image and the poll token. */
class PairingCode(val code: String, val qrBitmap: Bitmap?, val token: String)

/** The paired-device row a revoke is asked for. */
typealias PairingRequest = PairedDevice
