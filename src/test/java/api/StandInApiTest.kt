/*
 * Runs each API call end to end against StandIn, a server started once for the class and made the
 * JVM's proxy, so requests aimed at the panel, backend, TMDB and weather hosts reach it. Each test
 * builds its interface with create() and checks a few values StandIn is expected to return, such
 * as the ids 101, 201, 301, 5501 and 9001 that recur across calls.
 */
package api

import app.network.PortalHttpException
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.StandIn

/**
 * Every endpoint through the app's own API interfaces, built as the DI code builds them (its base URLs, client
 * timeouts and Moshi), with only the JVM proxy and trust-store properties pointing at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, which trusts the stand-in's root
@Config(application = android.app.Application::class) // the APIs alone, without the App's start
class StandInApiTest {
    /**
     * StandIn starts before the first test and closes after the last, so every test shares one
     * StandIn and the state it keeps between calls.
     */
    companion object {
        private lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun start() {
            standIn = StandIn.start()
            standIn.useAsProxy()
        }

        @AfterClass @JvmStatic
        fun stop() {
            standIn.close()
        }
    }

    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).build()
    private val moshi = Moshi.Builder().add(XtreamLenientAdapters).build()
    private val panel = "http://panel.example:8080/player_api.php"

    @Test
    fun panel() = runBlocking {
        val api = ApiService.create("http://placeholder.local/", client, moshi)
        assertEquals(1, api.authenticate(panel, "demo", "demo").userInfo!!.auth)
        // A wrong password still yields a parsed reply, with auth 0 rather than an exception.
        assertEquals(0, api.getXtreamAuth(panel, "demo", "wrong").userInfo!!.auth)
        assertTrue(api.getLiveCategories(panel, "demo", "demo").any { it.categoryId == "1" })
        assertTrue(api.getVodCategories(panel, "demo", "demo").isNotEmpty())
        assertTrue(api.getSeriesCategories(panel, "demo", "demo").isNotEmpty())
        assertTrue(api.fetchLiveStreams(panel, "demo", "demo", "get_live_streams").any { it.streamId == 101 })
        assertTrue(api.fetchVodStreams(panel, "demo", "demo", "get_vod_streams").any { it.name == "Iron Tide" })
        assertTrue(api.fetchSeries(panel, "demo", "demo", "get_series").any { it.seriesId == 301 })
        // The movie's TMDB id comes back as the string 5501, the same id that the tmdb test
        // searches for and queries.
        assertEquals("5501", api.getVodInfo(panel, "demo", "demo", 201, "get_vod_info").info!!.tmdbId)
        assertTrue(api.getSeriesInfo(panel, "demo", "demo", 301, "get_series_info").episodes!!.isNotEmpty())
        assertTrue(api.getShortEpg(panel, "demo", "demo", 101, 4, "get_short_epg").listings!!.isNotEmpty())
    }

    @Test
    fun backend(): Unit = runBlocking {
        val base = "https://media.example/media-app/"
        // The account call's success flag is the string 1, not a boolean.
        assertEquals("1", AccountApi.create(base, client, moshi).authenticate("2.2.4", "device-1").success)
        val backend = BackendApi.create(base, client, moshi)
        val pending = backend.getPending("demo").items
        // first() throws if StandIn has no pending item for demo, which fails the test here.
        val first = pending.first()
        assertEquals(true, backend.acknowledge(AckRequest("demo", first.id)).ok)
        // Acknowledging removes the item from the next pending list, which relies on the state
        // StandIn keeps between requests.
        assertTrue(backend.getPending("demo").items.none { it.id == first.id })
        // Only checks that the ticker call completes without throwing; its result is not read.
        backend.fetchTicker("p1", 0)
    }

    @Test
    fun tmdb() = runBlocking {
        val tmdb = TmdbApi.create("https://api.themoviedb.org/", client, moshi)
        assertEquals(5501, tmdb.searchMovie("k", "Iron Tide", 2019, false).results.first().id)
        assertTrue(tmdb.credits("movie", 5501, "k").cast.any { it.id == 9001 })
        assertTrue(tmdb.releaseDates(5501, "k").results.any { it.country == "US" })
        assertTrue(tmdb.movieWatchProviders(5501, "k").results.containsKey("US"))
        // Entries without a popularity count as 0.0, so the most popular match is picked; !! fails
        // when there are no results.
        assertEquals(9001, tmdb.searchPerson("en-US", "Ada Stone", false).results.maxByOrNull { it.popularity ?: 0.0 }!!.id)
        assertTrue(tmdb.getPersonCredits(9001, "en-US").cast.any { it.id == 5501 })
        val unknown = runCatching { tmdb.movieImages(999999, "k") }.exceptionOrNull()
        // An unknown movie id is answered with 404, which surfaces as a PortalHttpException
        // carrying that code.
        assertEquals(404, (unknown as PortalHttpException).code)
    }

    @Test
    fun weather() = runBlocking {
        val weather = PlaceholderApi.create("http://placeholder.local/", client, moshi)
        val geo = weather.fetchIpGeo("")
        // The forecast URL is built from the coordinates the geo call returned; forecast_days=3 is
        // why three daily times are expected below.
        val forecast = weather.fetchForecast("https://api.open-meteo.com/v1/forecast?latitude=${geo.latitude}&longitude=${geo.longitude}" +
            "&current=temperature_2m,weather_code&daily=weather_code,temperature_2m_max&forecast_days=3&timezone=auto")
        assertTrue(forecast.current!!.temperature != null)
        assertEquals(3, forecast.daily!!.time!!.size)
    }
}
