/*
 * Checks the exact requests the API interfaces send and how they read replies, against a local
 * MockWebServer. Each test queues a reply with reply(), makes one call and then takes the recorded
 * request to compare its path, method or body. Panel calls take the full player_api.php URL as an
 * argument, so the base URL given to create() is never contacted.
 */
package api

import app.network.PortalHttpException
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wire form of the API calls, against okhttp3.mockwebserver: query keys, JSON body, empty and refused
 * replies. Robolectric stands in for android.os.Build, which kotlinx.coroutines probes for on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ApiOverHttpTest {
    /**
     * The server starts at construction. JUnit makes a new instance for each test, so each test
     * gets its own server, which stop() shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient()
    private val moshi = Moshi.Builder().add(XtreamLenientAdapters).build()

    @After
    fun stop() = server.shutdown()

    /**
     * MockWebServer answers queued replies in order, so a reply must be queued before the call it
     * answers.
     */
    private fun reply(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun panelCallsSendTheProtocolKeysAndParse() = runBlocking {
        val api = ApiService.create("http://placeholder.local/", client, moshi)
        reply(200, """[{"category_id":"1","category_name":"News"}]""")
        assertEquals("News", api.getLiveCategories(server.url("/player_api.php").toString(), "U", "P").single().categoryName)
        // The query keys come in the order username, password, action.
        assertEquals("/player_api.php?username=U&password=P&action=get_live_categories", server.takeRequest().path)
        reply(200, """{"epg_listings":[]}""")
        api.getShortEpg(server.url("/player_api.php").toString(), "U", "P", 101, 4, "get_short_epg")
        // The stream id and the limit follow the action.
        assertEquals("/player_api.php?username=U&password=P&action=get_short_epg&stream_id=101&limit=4", server.takeRequest().path)
    }

    @Test
    fun aRefusedReplyThrowsWithItsCodeAndBody() = runBlocking {
        reply(403, """{"error":"blocked"}""")
        val api = ApiService.create("http://placeholder.local/", client, moshi)
        val refusal = runCatching { api.authenticate(server.url("/player_api.php").toString(), "U", "bad") }.exceptionOrNull()
        // A different exception type, or no exception at all, fails the test at this cast.
        refusal as PortalHttpException
        assertEquals(403, refusal.code)
        assertEquals("""{"error":"blocked"}""", refusal.body)
    }

    @Test
    fun backendPostsJsonAndAnEmptyTickerIsNull() = runBlocking {
        val backend = BackendApi.create(server.url("/media-app/").toString(), client, moshi)
        reply(200, """{"ok":true}""")
        assertEquals(true, backend.acknowledge(AckRequest("U", 7)).ok)
        val ack = server.takeRequest()
        assertEquals("POST /media-app/notifications/ack", "${ack.method} ${ack.path}")
        assertEquals("""{"user":"U","id":7}""", ack.body.readUtf8())
        // An empty 200 body is read as a null ticker, not as an error.
        reply(200, "")
        assertNull(backend.fetchTicker("p1", 101))
        assertEquals("/media-app/ticker?portal=p1&stream_id=101", server.takeRequest().path)
    }

    @Test
    fun blankWeatherUrlResolvesToTheBase() = runBlocking {
        reply(200, """{"success":true,"city":"Berlin","latitude":52.52,"longitude":13.405}""")
        // An empty URL argument resolves to the base URL itself, so the request path is just /.
        val geo = PlaceholderApi.create(server.url("/").toString(), client, moshi).fetchIpGeo("")
        assertEquals("Berlin", geo.city)
        assertEquals("/", server.takeRequest().path)
    }
}
