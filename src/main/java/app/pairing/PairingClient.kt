/*
 * Gives the TV and phone sides of pairing one suspend call per HTTP endpoint. Each call turns its
 * request model into JSON with a prebuilt Moshi adapter and passes it to sendRequest. sendRequest
 * runs a FetchEnvelopeTask on the IO dispatcher and returns the payload of type T. The TV creates
 * a ticket and polls its token, and the phone looks up and redeems the displayed code.
 * toPairingError turns a failed status and body into a specific exception, and a known server
 * error string takes priority over the HTTP status.
 */
package app.pairing

import com.synolix.nnland.ui.pairing.Envelope
import com.synolix.nnland.ui.pairing.PairingClient.CheckResp
import com.synolix.nnland.ui.pairing.PairingClient.CreateReq
import com.synolix.nnland.ui.pairing.PairingClient.CreateResp
import com.synolix.nnland.ui.pairing.PairingClient.ErrResp
import com.synolix.nnland.ui.pairing.PairingClient.ListReq
import com.synolix.nnland.ui.pairing.PairingClient.ListResp
import com.synolix.nnland.ui.pairing.PairingClient.LookupResp
import com.synolix.nnland.ui.pairing.PairingClient.PairedDeviceDto
import com.synolix.nnland.ui.pairing.PairingClient.PollReq
import com.synolix.nnland.ui.pairing.PairingClient.PollResp
import com.synolix.nnland.ui.pairing.PairingClient.RedeemReq
import com.synolix.nnland.ui.pairing.PairingClient.RedeemResp
import com.synolix.nnland.ui.pairing.PairingClient.RegisterReq
import com.synolix.nnland.ui.pairing.PairingClient.SessionReq
import com.synolix.nnland.ui.pairing.PairingClient.StatusResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.Locale

class PairingClient(val okHttp: OkHttpClient, moshi: Moshi) {

    /** As the singleton graph builds it (app.di.ComponentProvider, id 17): the shared HTTP client and JSON mapper. */
    constructor(okHttp: OkHttpClient, mapper: mapper.JsonMapper) : this(okHttp, mapper.moshi)

    /**
     * Adapters are built once per client. Response adapters use Types.newParameterizedType because
     * Envelope is generic, and a plain class token would lose its payload type.
     */
    private val createReqAdapter: JsonAdapter<CreateReq> = moshi.adapter(CreateReq::class.java)
    private val pollReqAdapter: JsonAdapter<PollReq> = moshi.adapter(PollReq::class.java)
    private val redeemReqAdapter: JsonAdapter<RedeemReq> = moshi.adapter(RedeemReq::class.java)
    private val errAdapter: JsonAdapter<ErrResp> = moshi.adapter(ErrResp::class.java)
    private val createRespAdapter: JsonAdapter<Envelope<CreateResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, CreateResp::class.java)
    )
    private val pollRespAdapter: JsonAdapter<Envelope<PollResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, PollResp::class.java)
    )
    private val lookupRespAdapter: JsonAdapter<Envelope<LookupResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, LookupResp::class.java)
    )
    private val redeemRespAdapter: JsonAdapter<Envelope<RedeemResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, RedeemResp::class.java)
    )

    private val registerReqAdapter: JsonAdapter<RegisterReq> = moshi.adapter(RegisterReq::class.java)
    private val sessionReqAdapter: JsonAdapter<SessionReq> = moshi.adapter(SessionReq::class.java)
    private val listReqAdapter: JsonAdapter<ListReq> = moshi.adapter(ListReq::class.java)
    private val statusRespAdapter: JsonAdapter<Envelope<StatusResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, StatusResp::class.java)
    )
    private val checkRespAdapter: JsonAdapter<Envelope<CheckResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, CheckResp::class.java)
    )
    private val listRespAdapter: JsonAdapter<Envelope<ListResp>> = moshi.adapter(
        Types.newParameterizedType(Envelope::class.java, ListResp::class.java)
    )

    /**
     * The ticket keeps the code to show the user, the token that pollStatus later takes, and
     * expiresIn as the server sent it.
     */
    suspend fun createPairing(deviceKind: String, tvPublicKeyBase64: String): PairingTicket {
        val bodyJson = createReqAdapter.toJson(CreateReq(deviceKind, tvPublicKeyBase64))
        val data = sendRequest("POST", "api/tv/pair/create", bodyJson, createRespAdapter)
        return PairingTicket(data.displayCode, data.pairingToken, data.expiresIn)
    }

    /**
     * Returns true when the phone has revoked this session.
     */
    suspend fun checkSession(sessionToken: String): Boolean = sendRequest(
        "POST",
        "api/tv/pair/check_session",
        sessionReqAdapter.toJson(SessionReq(sessionToken)),
        checkRespAdapter
    ).revoked

    /**
     * Copies each DTO field for field into a PairedDevice in server order, so an empty device list
     * gives an empty result.
     */
    suspend fun listDevices(accountKey: String): List<PairedDevice> {
        val bodyJson = listReqAdapter.toJson(ListReq(accountKey))
        val data = sendRequest("POST", "api/tv/pair/list", bodyJson, listRespAdapter)
        return data.devices.map { dto: PairedDeviceDto ->
            PairedDevice(dto.sessionId, dto.deviceName, dto.deviceKind, dto.ipAddr, dto.createdAt, dto.lastSeenAt)
        }
    }

    /**
     * The status payload is decoded but dropped, so this call reports failure only through
     * whatever sendRequest throws.
     */
    suspend fun registerSession(sessionId: String, accountKey: String?, deviceName: String?, deviceKind: String) {
        sendRequest("POST", "api/tv/pair/register_session",
            registerReqAdapter.toJson(RegisterReq(sessionId, accountKey, deviceName, deviceKind)), statusRespAdapter)
    }

    suspend fun revoke(sessionId: String) {
        sendRequest("POST", "api/tv/pair/revoke", sessionReqAdapter.toJson(SessionReq(sessionId)), statusRespAdapter)
    }

    /**
     * The status is mapped as follows: "pending" and "expired" give singleton results, "activated"
     * gives the encrypted credentials, and any other string throws UnexpectedResponseException.
     */
    suspend fun pollStatus(pairingToken: String): PairingStatusResult {
        val bodyJson = pollReqAdapter.toJson(PollReq(pairingToken))
        val data = sendRequest("POST", "api/tv/pair/poll", bodyJson, pollRespAdapter)
        return when (data.status) {
            "pending" -> PairingStatusResult.Pending
            "activated" -> {
                val ciphertext = data.encryptedCredentials
                val ephKey = data.ephemeralPublicKey
                val nonce = data.nonce
                // Without all three parts (ciphertext, ephemeral key and nonce) the credentials
                // cannot be decrypted, so this case is rejected rather than returned partly
                // filled.
                if (ciphertext.isNullOrBlank() || ephKey.isNullOrBlank() || nonce.isNullOrBlank()) {
                    throw UnexpectedResponseException.INSTANCE
                }
                ActivatedResult(EncryptedEnvelope(ciphertext, ephKey, nonce))
            }
            "expired" -> PairingStatusResult.Expired
            else -> throw UnexpectedResponseException.INSTANCE
        }
    }

    suspend fun lookupCode(displayCode: String): LookupResult {
        // Normalization makes " ab 12 " become "AB12" in the query.
        val path = "api/tv/pair/lookup?code=${normalizeCode(displayCode)}"
        val data = sendRequest("GET", path, null, lookupRespAdapter)
        return LookupResult(data.tvPublicKey, data.deviceKind)
    }

    /**
     * Uses the same normalization as lookupCode, so both calls name the same pairing, and discards
     * the response payload.
     */
    suspend fun redeemCode(displayCode: String, envelope: EncryptedEnvelope) {
        val bodyJson = redeemReqAdapter.toJson(
            RedeemReq(
                displayCode = normalizeCode(displayCode),
                encryptedCredentials = envelope.ciphertextBase64,
                ephemeralPublicKey = envelope.ephemeralPublicKeyBase64,
                nonce = envelope.nonceBase64,
            )
        )
        sendRequest("POST", "api/tv/pair/redeem", bodyJson, redeemRespAdapter)
    }

    /**
     * Every endpoint goes through this helper, and the GET lookup passes a null body. The cast
     * lets withContext run the task on Dispatchers.IO, which keeps network I/O off the caller's
     * dispatcher.
     */
    private suspend fun <T> sendRequest(
        method: String,
        path: String,
        bodyJson: String?,
        adapter: JsonAdapter<Envelope<T>>,
    ): T {
        @Suppress("UNCHECKED_CAST")
        val task = FetchEnvelopeTask(path, method, bodyJson, this, adapter, null) as suspend CoroutineScope.() -> T
        return withContext(Dispatchers.IO, task)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * Locale.ROOT keeps uppercasing independent of the device locale, and all whitespace is
         * then removed.
         */
        private fun normalizeCode(raw: String): String =
            raw.uppercase(Locale.ROOT).filter { !it.isWhitespace() }

        /**
         * Any failure parsing the body as ErrResp is swallowed, so a non-JSON body falls through
         * to the status mapping.
         */
        @JvmStatic
        fun toPairingError(client: PairingClient, status: Int, responseBody: String): PairingRequestException {
            val errResp = try {
                client.errAdapter.fromJson(responseBody)
            } catch (e: Throwable) {
                null
            }

            return when {
                // An unknown error string gives null and falls through to the status checks. For
                // example, error "rate_limited" with status 400 still yields
                // TooManyAttemptsException.
                errResp?.error != null -> when (errResp.error) {
                    "invalid_code" -> UnrecognisedCodeException.INSTANCE
                    "expired" -> ExpiredCodeException.INSTANCE
                    "already_redeemed" -> AlreadyUsedException.INSTANCE
                    "rate_limited" -> TooManyAttemptsException.INSTANCE
                    "invalid_display_code" -> UnrecognisedCodeException.INSTANCE
                    "not_found" -> UnrecognisedCodeException.INSTANCE
                    else -> null
                }
                else -> null
            } ?: when {
                status == 400 || status == 404 -> UnrecognisedCodeException.INSTANCE
                status == 409 -> AlreadyUsedException.INSTANCE
                status == 410 -> ExpiredCodeException.INSTANCE
                status == 429 -> TooManyAttemptsException.INSTANCE
                // A 5xx keeps the server message only if the body parsed, so a 503 with an HTML
                // body gives "Server error". Any other status, such as 401, becomes
                // NetworkUnreachableException.
                status in 500..599 -> ServerErrorException(errResp?.message ?: "Server error")
                else -> NetworkUnreachableException.INSTANCE
            }
        }
    }

}
