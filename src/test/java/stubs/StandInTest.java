package stubs;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in answers from stubs/data through the JVM proxy settings, over HTTP and through the HTTPS tunnel. */
public class StandInTest {
    private static StandIn server;
    private static OkHttpClient client;

    @BeforeClass public static void start() throws Exception {
        server = StandIn.start();
        server.useAsProxy();
        client = new OkHttpClient(); // built after the trust store is set, as the app's DI would be
    }

    @AfterClass public static void stop() throws Exception {
        server.close();
    }

    private static Object get(String url) throws Exception {
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return StandIn.parse(r.body().string());
        }
    }

    private static final String PANEL = "http://panel.example:8080/player_api.php?username=demo&password=";

    @Test public void panelChecksCredentialsAndListsTheCatalogByCategory() throws Exception {
        assertEquals(1L, StandIn.map(StandIn.map(get(PANEL + "demo")).get("user_info")).get("auth"));
        assertEquals(0L, StandIn.map(StandIn.map(get(PANEL + "wrong")).get("user_info")).get("auth"));
        List<Map<String, Object>> movies = StandIn.maps(get(PANEL + "demo&action=get_vod_streams&category_id=10"));
        assertEquals(List.of("Iron Tide", "Iron Tide 2"), movies.stream().map(m -> m.get("name")).toList());
    }

    @Test public void httpsHostsAnswerThroughTheTunnel() throws Exception {
        Map<String, Object> found = StandIn.map(get("https://api.themoviedb.org/3/search/movie?api_key=k&query=Iron%20Tide&year=2019"));
        assertEquals(List.of(5501L), StandIn.maps(found.get("results")).stream().map(m -> m.get("id")).toList());
    }
}
