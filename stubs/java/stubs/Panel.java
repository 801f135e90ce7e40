/*
 * handle dispatches by path: player_api.php goes to api, images to png, and live, movie, series or
 * timeshift paths with at least four segments go to stream; anything else gets 404. api checks the
 * username and password query parameters on every call. A call with no action answers a matching
 * account with user_info and server_info, and any other action is served only to an Active,
 * unexpired account. Catalog times come from daysAgo, so they shift only at UTC midnight. Episode
 * ids pack series, season and episode, and stream unpacks them to check the episode exists.
 */
package stubs;

import static stubs.StandIn.*;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiFunction;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the IPTV panel (Xtream-style): player_api.php (login and the catalog, info and EPG
 * actions), the live, movie, series and timeshift stream URLs, and the pictures it names. Accounts
 * come from data/accounts.json, the catalog from data/catalog.json; the EPG is cut from each
 * channel's show cycle around the current time. Streams are silent MP3 audio made here (live .m3u8:
 * a live HLS playlist whose one segment, renewed every 10 s, is the channel's .ts URL).
 */
final class Panel {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long DAY = 86400;
    private final Map<String, Object> accounts = data("accounts"), cat = data("catalog");
    private final ZoneId zone = ZoneId.of(s(cat, "timezone"));

    MockResponse handle(Req r) {
        List<String> p = r.url.pathSegments();
        if (p.size() == 1 && p.get(0).equals("player_api.php")) return api(r);
        if (p.get(0).equals("images")) return png(r.url.encodedPath());
        if (p.size() >= 4 && List.of("live", "movie", "series", "timeshift").contains(p.get(0))) return stream(p);
        return status(404);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Catalog times are whole days before today (UTC), so they stay put through a run. */
    private static long daysAgo(long days) {
        return now() / DAY * DAY - days * DAY;
    }

    private static String ago(Map<String, Object> m, String key) {
        return String.valueOf(daysAgo(n(m, key)));
    }

    /** The account if the credentials match one, else null. */
    private Map<String, Object> account(String user, String pass) {
        for (Map<String, Object> a : maps(accounts.get("accounts"))) {
            if (s(a, "username").equals(user) && s(a, "password").equals(pass)) return a;
        }
        return null;
    }

    private static String state(Map<String, Object> a) {
        String st = s(a, "status");
        return st.equals("Active") && n(a, "exp_days") < 0 ? "Expired" : st;
    }

    private static boolean active(Map<String, Object> a) {
        return a != null && state(a).equals("Active");
    }

    private MockResponse api(Req r) {
        Map<String, Object> a = account(r.q("username"), r.q("password"));
        String action = r.q("action"), category = r.q("category_id"), base = "http://" + r.url.host() + ":" + r.url.port();
        if (a != null && action == null) return json(200, login(a, r));
        if (!active(a)) return json(200, o("user_info", o("auth", 0)));
        switch (action) {
            case "get_live_categories": case "get_vod_categories": case "get_series_categories": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : maps(cat.get(action.split("_")[1] + "_categories"))) {
                    out.add(o("category_id", c.get("id"), "category_name", c.get("name"), "parent_id", 0, "is_adult", n(c, "adult")));
                }
                return json(200, out);
            }
            case "get_live_streams": return json(200, list("channels", category, base, this::channel));
            case "get_vod_streams": return json(200, list("movies", category, base, this::movie));
            case "get_series": return json(200, list("series", category, base, this::series));
            case "get_vod_info": {
                Map<String, Object> m = find("movies", r.q("vod_id"));
                return json(200, m == null ? List.of() : o("info", movieInfo(m, base), "movie_data", o("stream_id", m.get("id"),
                        "name", m.get("name"), "added", ago(m, "added_days"), "category_id", m.get("cat"), "container_extension", m.get("ext"))));
            }
            case "get_series_info": {
                Map<String, Object> m = find("series", r.q("series_id"));
                return json(200, m == null ? List.of() : seriesInfo(m, base));
            }
            case "get_short_epg": case "get_simple_data_table": {
                Map<String, Object> c = find("channels", r.q("stream_id"));
                int limit = r.q("limit") == null ? 4 : Integer.parseInt(r.q("limit"));
                return json(200, o("epg_listings", c == null ? List.of() : epg(c, action.equals("get_simple_data_table"), limit)));
            }
            default: return json(200, o("user_info", o("auth", 0)));
        }
    }

    private Map<String, Object> login(Map<String, Object> a, Req r) {
        return o("user_info", o("username", a.get("username"), "password", a.get("password"), "message", accounts.get("message"),
                        "auth", 1, "status", state(a), "exp_date", String.valueOf(daysAgo(-n(a, "exp_days"))),
                        "is_trial", s(a, "trial"), "active_cons", "0", "created_at", ago(a, "created_days"),
                        "max_connections", s(a, "max_connections"), "allowed_output_formats", List.of("m3u8", "ts")),
                "server_info", o("url", r.url.host(), "port", String.valueOf(r.url.port()), "https_port", "443", "server_protocol", "http",
                        "rtmp_port", "1935", "timezone", zone.getId(), "timestamp_now", now(), "time_now", local(now())));
    }

    private Map<String, Object> find(String key, String id) {
        for (Map<String, Object> m : maps(cat.get(key))) if (s(m, "id").equals(id)) return m;
        return null;
    }

    /** A stream list, numbered in catalog order, filtered by category_id when given. */
    private List<Object> list(String key, String category, String base, BiFunction<Map<String, Object>, String, Map<String, Object>> row) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> m : maps(cat.get(key))) {
            num++;
            if (category != null && !category.equals(s(m, "cat"))) continue;
            Map<String, Object> r = o("num", num);
            r.putAll(row.apply(m, base));
            out.add(r);
        }
        return out;
    }

    private Map<String, Object> channel(Map<String, Object> c, String base) {
        return o("name", c.get("name"), "stream_type", n(c, "radio") == 1 ? "radio_streams" : "live", "stream_id", c.get("id"),
                "stream_icon", base + "/images/live/" + c.get("id") + ".png", "epg_channel_id", c.get("epg"), "added", ago(c, "added_days"),
                "category_id", c.get("cat"), "custom_sid", "", "tv_archive", n(c, "archive_days") > 0 ? 1 : 0, "direct_source", "",
                "tv_archive_duration", n(c, "archive_days"));
    }

    private static double rating(Map<String, Object> m) {
        return Math.round(Double.parseDouble(s(m, "rating")) * 5) / 10.0;
    }

    private Map<String, Object> movie(Map<String, Object> m, String base) {
        return o("name", m.get("name"), "stream_type", "movie", "stream_id", m.get("id"), "stream_icon", base + "/images/movie/" + m.get("id") + ".png",
                "rating", m.get("rating"), "rating_5based", rating(m), "added", ago(m, "added_days"), "category_id", m.get("cat"),
                "container_extension", m.get("ext"));
    }

    private Map<String, Object> series(Map<String, Object> m, String base) {
        return o("name", m.get("name"), "series_id", m.get("id"), "cover", base + "/images/series/" + m.get("id") + ".png",
                "plot", m.get("plot"), "cast", m.get("cast"), "director", m.get("director"), "genre", m.get("genre"),
                "releaseDate", m.get("released"), "last_modified", ago(m, "modified_days"), "rating", m.get("rating"),
                "rating_5based", rating(m), "backdrop_path", List.of(base + "/images/backdrop/" + m.get("id") + ".png"),
                "youtube_trailer", "", "episode_run_time", s(m, "minutes"), "category_id", m.get("cat"));
    }

    private static String hms(long minutes) {
        return String.format("%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private Map<String, Object> movieInfo(Map<String, Object> m, String base) {
        String img = base + "/images/movie/" + m.get("id") + ".png";
        return o("name", m.get("name"), "movie_image", img, "cover_big", img, "backdrop_path", List.of(base + "/images/backdrop/" + m.get("id") + ".png"),
                "plot", m.get("plot"), "description", m.get("plot"), "cast", m.get("cast"), "actors", m.get("cast"),
                "director", m.get("director"), "genre", m.get("genre"), "releasedate", m.get("released"), "rating", m.get("rating"),
                "duration_secs", n(m, "minutes") * 60, "duration", hms(n(m, "minutes")), "youtube_trailer", "",
                "country", m.get("country"), "tmdb_id", s(m, "tmdb"));
    }

    @SuppressWarnings("unchecked")
    private static List<List<Object>> seasons(Map<String, Object> m) {
        return (List<List<Object>>) m.get("seasons");
    }

    /** Episode ids: series id, season and episode number (301, 2, 1 gives 3010201). */
    private Map<String, Object> seriesInfo(Map<String, Object> m, String base) {
        Map<String, Object> info = series(m, base), episodes = new LinkedHashMap<>();
        info.remove("series_id");
        info.put("tmdb_id", s(m, "tmdb"));
        List<Object> seasons = new ArrayList<>();
        int left = 0;
        for (List<Object> season : seasons(m)) left += season.size();
        for (int s = 1; s <= seasons(m).size(); s++) {
            List<Object> eps = new ArrayList<>();
            for (int e = 1; e <= seasons(m).get(s - 1).size(); e++) {
                long id = n(m, "id") * 10000 + s * 100 + e;
                String img = base + "/images/episode/" + id + ".png";
                eps.add(o("id", String.valueOf(id), "episode_num", e, "title", seasons(m).get(s - 1).get(e - 1), "container_extension", m.get("ext"),
                        "info", o("plot", m.get("name") + ", season " + s + ", episode " + e, "duration_secs", n(m, "minutes") * 60,
                                "duration", hms(n(m, "minutes")), "movie_image", img, "cover_big", img, "season", s),
                        // a week apart, the last one on last_modified
                        "added", String.valueOf(daysAgo(n(m, "modified_days") + 7 * --left)), "season", s));
            }
            episodes.put(String.valueOf(s), eps);
            seasons.add(o("season_number", s, "name", "Season " + s, "episode_count", eps.size()));
        }
        return o("seasons", seasons, "info", info, "episodes", episodes);
    }

    /**
     * The channel's shows cycle from the epoch. Short EPG: the show on now and the next ones, up to
     * limit. Data table: every show from the start of the archive window to the end of today.
     */
    private List<Object> epg(Map<String, Object> c, boolean table, int limit) {
        List<?> shows = (List<?>) c.get("shows");
        List<Object> out = new ArrayList<>();
        long cycle = 0, now = now(), archive = n(c, "archive_days") * DAY;
        for (Object sh : shows) cycle += ((Number) ((List<?>) sh).get(2)).longValue() * 60;
        if (cycle == 0) return out;
        long from = table ? daysAgo(n(c, "archive_days")) : now, to = table ? daysAgo(-1) : Long.MAX_VALUE;
        long t = Math.floorDiv(from, cycle) * cycle;
        for (int i = 0; t < to && (table || out.size() < limit); i = (i + 1) % shows.size()) {
            List<?> sh = (List<?>) shows.get(i);
            long end = t + ((Number) sh.get(2)).longValue() * 60;
            if (end > from) {
                Map<String, Object> e = o("id", String.valueOf(n(c, "id") * 100000000L + t / 60), "epg_id", c.get("epg"),
                        "title", b64(sh.get(0)), "start", local(t), "end", local(end), "description", b64(sh.get(1)),
                        "channel_id", c.get("epg"), "start_timestamp", String.valueOf(t), "stop_timestamp", String.valueOf(end),
                        "now_playing", t <= now && now < end ? 1 : 0);
                if (table) e.put("has_archive", archive > 0 && end <= now && t >= now - archive ? 1 : 0);
                out.add(e);
            }
            t = end;
        }
        return out;
    }

    private static String b64(Object text) {
        return Base64.getEncoder().encodeToString(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    private String local(long epochSec) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSec), zone));
    }

    /**
     * /live/U/P/ID.ts|.m3u8, /movie/U/P/ID.ext,
     * /series/U/P/EPISODE.ext, /timeshift/U/P/MINUTES/yyyy-MM-dd:HH-mm/ID.ts (panel time).
     */
    private MockResponse stream(List<String> p) {
        if (!active(account(p.get(1), p.get(2)))) return status(403);
        String id = p.get(p.size() - 1).replaceAll("\\..*", "");
        switch (p.get(0)) {
            case "live":
                if (find("channels", id) == null) return status(404);
                return p.get(3).endsWith(".m3u8") ? bytes("application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:"
                        + now() / 10 + "\n#EXTINF:10.0,\n" + id + ".ts\n").getBytes(StandardCharsets.UTF_8)) : mp3(10);
            case "movie":
                return find("movies", id) == null ? status(404) : mp3(10);
            case "series": {
                long ep = Long.parseLong(id);
                Map<String, Object> s = find("series", String.valueOf(ep / 10000));
                int season = (int) (ep / 100 % 100), e = (int) (ep % 100);
                boolean known = s != null && season >= 1 && season <= seasons(s).size() && e >= 1 && e <= seasons(s).get(season - 1).size();
                return known ? mp3(10) : status(404);
            }
            default: { // timeshift
                Map<String, Object> c = find("channels", id);
                if (p.size() != 6 || c == null) return status(404);
                long start = LocalDateTime.parse(p.get(4), DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")).atZone(zone).toEpochSecond();
                boolean kept = start >= now() - n(c, "archive_days") * DAY && start < now();
                return kept ? mp3(Math.min(Long.parseLong(p.get(3)) * 60, 10)) : status(404);
            }
        }
    }

    /** Silent MPEG-1 Layer III audio: 32 kbit/s, 32 kHz, mono; 144-byte frames of 36 ms with empty side info. */
    static MockResponse mp3(double seconds) {
        byte[] out = new byte[(int) Math.ceil(seconds * 1000 / 36) * 144];
        for (int f = 0; f < out.length; f += 144) {
            out[f] = (byte) 0xFF;
            out[f + 1] = (byte) 0xFB;
            out[f + 2] = (byte) 0x18;
            out[f + 3] = (byte) 0xC0;
        }
        return bytes("audio/mpeg", out);
    }
}
