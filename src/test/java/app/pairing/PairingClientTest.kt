/*
 * Runs PairingClient over an OkHttpClient whose interceptor never reaches the network: it records
 * each request in sent and answers with the code and JSON that reply gives for the path. The first
 * test walks the pairing flow with real keys, from create and lookup through redeem to the polled
 * status. The other tests cover the session calls and the exception each failing reply maps to.
 */
package app.pairing

import com.squareup.moshi.Moshi
import crypto.KeyHolder
import android.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pairing client against a scripted peer: wire keys, the envelope relay, expiry and error mapping. */
@RunWith(RobolectricTestRunner::class)
class PairingClientTest {
    private val sent = mutableListOf<String>()
    /**
     * Swapped before each call to script the next answer; it receives the request's encoded path.
     */
    private var reply: (String) -> Pair<Int, String> = { 200 to "{}" }

    private val client = PairingClient(OkHttpClient.Builder().addInterceptor { chain ->
        val req = chain.request()
        val body = req.body?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() } ?: ""
        // Entries look like METHOD /path?query body, so a test can compare a whole request as one
        // string.
        sent += "${req.method} ${req.url.encodedPath}${req.url.encodedQuery?.let { "?$it" } ?: ""} $body"
        val (code, json) = reply(req.url.encodedPath)
        Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(code).message("x")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }.build(), Moshi.Builder().build())

    /**
     * Wraps data in the success envelope that the client expects from the server.
     */
    private fun ok(data: String) = 200 to """{"success":true,"data":$data}"""

    @Test
    fun tvReceivesTheEnvelopeThePhoneRedeemed() = runBlocking {
        val tv = KeyHolder(PairingCrypto.random)
        val tvKey = Base64.encodeToString(tv.publicKey.encoded, Base64.NO_WRAP)
        reply = { ok("""{"display_code":"AB12CD","pairing_token":"t1","expires_in":300}""") }
        val ticket = client.createPairing("androidtv", tvKey)
        assertEquals("AB12CD", ticket.displayCode)
        assertEquals("""POST /api/tv/pair/create {"device":"androidtv","tv_public_key":"$tvKey"}""", sent.last())

        reply = { ok("""{"tv_public_key":"$tvKey","device_kind":"androidtv"}""") }
        // The lower-case code with a space is sent as AB12CD, so the client cleans the code before
        // the lookup.
        assertEquals(tvKey, client.lookupCode("ab12 cd").tvPublicKeyBase64)
        assertTrue(sent.last().startsWith("GET /api/tv/pair/lookup?code=AB12CD"))

        val env = PairingCrypto.encryptEnvelope("{\"username\":\"u\"}", tvKey)
        reply = { ok("""{"status":"ok"}""") }
        client.redeemCode("AB12CD", env)
        val redeem = sent.last()
        // The redeem body carries the envelope's ciphertext and a nonce field; the first argument
        // is the message shown if the check fails.
        assertTrue(redeem, redeem.contains("\"encrypted_credentials\":\"${env.ciphertextBase64}\"") && redeem.contains("\"nonce\""))

        reply = { ok("""{"status":"pending"}""") }
        assertSame(PairingStatusResult.Pending, client.pollStatus("t1"))
        reply = { ok("""{"status":"activated","encrypted_credentials":"${env.ciphertextBase64}",""" +
            """"ephemeral_public_key":"${env.ephemeralPublicKeyBase64}","nonce":"${env.nonceBase64}"}""") }
        val activated = client.pollStatus("t1") as ActivatedResult
        // Decrypting with the TV's own key pair gives back the JSON that was encrypted for its
        // public key.
        assertEquals("{\"username\":\"u\"}", PairingCrypto.decryptEnvelope(activated.envelope, tv))
        reply = { ok("""{"status":"expired"}""") }
        assertSame(PairingStatusResult.Expired, client.pollStatus("t1"))
    }

    @Test
    fun sessionsAreListedCheckedAndRevoked() = runBlocking {
        reply = { ok("""{"devices":[{"session_id":"s1","device_name":"TV","ip_addr":"10.0.0.2","created_at":5,"last_seen_at":9}]}""") }
        val d = client.listDevices("acct").single()
        assertEquals(listOf("s1", "TV", "10.0.0.2"), listOf(d.sessionId, d.deviceName, d.ip))
        assertEquals(9L, d.lastSeenAt)
        // The device list is requested with the account key in a JSON body.
        assertTrue(sent.last().endsWith("""{"account_key":"acct"}"""))
        reply = { ok("""{"revoked":false,"revoked_at":null}""") }
        assertFalse(client.checkSession("s1"))
        reply = { ok("""{"status":"ok"}""") }
        client.revoke("s1")
        assertTrue(sent.last() == """POST /api/tv/pair/revoke {"session_id":"s1"}""")
        reply = { ok("""{"revoked":true,"revoked_at":1700000000}""") }
        // checkSession returns the revoked flag: false above, and true once the reply says
        // revoked.
        assertTrue(client.checkSession("s1"))
    }

    private fun failure(code: Int, body: String): Throwable = runBlocking {
        reply = { code to body }
        // If no error is thrown, fail's AssertionError is caught and returned, so the caller's
        // assertSame fails on it.
        try { client.lookupCode("ZZZZZZ"); fail("no error"); throw AssertionError() } catch (e: Throwable) { e }
    }

    @Test
    fun errorsMapToTheCodesMessages() {
        assertSame(ExpiredCodeException.INSTANCE, failure(404, """{"error":"expired"}"""))
        assertSame(ExpiredCodeException.INSTANCE, failure(410, "gone"))
        assertSame(UnrecognisedCodeException.INSTANCE, failure(404, """{"error":"not_found"}"""))
        assertSame(AlreadyUsedException.INSTANCE, failure(409, "{}"))
        assertSame(TooManyAttemptsException.INSTANCE, failure(400, """{"error":"rate_limited"}"""))
        assertSame(NetworkUnreachableException.INSTANCE, failure(401, "{}"))
        // A 503 reply carries the reply's message field as the exception message.
        assertEquals("down", failure(503, """{"message":"down"}""").message)
        // A 200 reply can still refuse: success false raises a ServerErrorException carrying the
        // error text, while a body that is not JSON raises UnexpectedResponseException.
        val refused = failure(200, """{"success":false,"data":null,"error":"bad"}""")
        assertTrue(refused is ServerErrorException && refused.message == "bad")
        assertSame(UnexpectedResponseException.INSTANCE, failure(200, "<html>"))
    }
}
