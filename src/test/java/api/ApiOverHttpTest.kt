package api

import app.network.PortalHttpException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The API interfaces over a real HTTP exchange. okhttp3.mockwebserver is not on the test class path, so the
 * JDK's own HTTP server plays the panel and the backend here: it answers from the request and records it.
 * Robolectric stands in for android.os.Build, which kotlinx.coroutines probes for on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ApiOverHttpTest {
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}?$query $body".trim()
            val params = query.split('&').filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') }
            val (code, reply) = when (exchange.requestURI.path) {
                "/player_api.php" -> when {
                    params["password"] != "P" -> 401 to """{"user_info":{"auth":0}}"""
                    params["action"] == "get_live_categories" -> 200 to """[{"category_id":"1","category_name":"News"}]"""
                    else -> 200 to """{"user_info":{"username":"${params["username"]}","auth":1,"status":"Active"}}"""
                }
                "/media-app/notifications/ack" -> 200 to """{"ok":true}"""
                "/media-app/ticker" -> 200 to ""
                "/" -> 200 to """{"success":true,"city":"Berlin","latitude":52.52,"longitude":13.405}"""
                else -> 404 to ""
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    private val moshi = Moshi.Builder().add(XtreamLenientAdapters).build()

    @After
    fun stop() = server.stop(0)

    @Test
    fun panelCallsSendTheProtocolKeysAndParse() = runBlocking {
        val api = ApiService.create("http://placeholder.local/", client, moshi)
        val auth = api.authenticate("$base/player_api.php", "U", "P")
        assertEquals("U", auth.userInfo!!.username)
        assertEquals(1, auth.userInfo!!.auth)
        assertEquals("News", api.getLiveCategories("$base/player_api.php", "U", "P").single().categoryName)
        assertEquals("GET /player_api.php?username=U&password=P&action=get_live_categories", requests[1])
    }

    @Test
    fun wrongPasswordGivesThePanelsRefusal() = runBlocking {
        val api = ApiService.create("http://placeholder.local/", client, moshi)
        val refusal = runCatching { api.authenticate("$base/player_api.php", "U", "bad") }.exceptionOrNull()
        refusal as PortalHttpException
        assertEquals(401, refusal.code)
        assertEquals("""{"user_info":{"auth":0}}""", refusal.body)
    }

    @Test
    fun backendPostsJsonAndAnEmptyTickerIsNull() = runBlocking {
        val backend = BackendApi.create("$base/media-app/", client, moshi)
        assertEquals(true, backend.acknowledge(AckRequest("U", 7)).ok)
        assertEquals("""POST /media-app/notifications/ack? {"user":"U","id":7}""", requests[0])
        assertNull(backend.fetchTicker("p1", 101))
        assertEquals("GET /media-app/ticker?portal=p1&stream_id=101", requests[1])
    }

    @Test
    fun blankWeatherUrlResolvesToTheBase() = runBlocking {
        val geo = PlaceholderApi.create("$base/", client, moshi).fetchIpGeo("")
        assertEquals("Berlin", geo.city)
        assertEquals(52.52, geo.latitude!!, 0.0)
    }
}
