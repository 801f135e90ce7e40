/*
 * Routes each request by method and path to the bootstrap, pending, ack and ticker replies. The
 * pending list leaves out notifications the user has already acknowledged. Those acknowledgements
 * live only in this instance's acked set, so a new Backend starts with none.
 */
package stubs;

import static stubs.StandIn.*;

import java.util.*;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's own backend at https://media.example/media-app/: bootstrap config
 * (GET bootstrap?version&device_id), pending notifications (GET notifications/pending?user),
 * acknowledgement (POST notifications/ack {user, id}) and the player ticker (GET ticker?portal&stream_id).
 * Data: data/backend.json; it remembers which user acknowledged which notification.
 */
final class Backend {
    final Map<String, Object> data = data("backend");
    private final Set<String> acked = Collections.synchronizedSet(new HashSet<>()); // "user#id"

    MockResponse handle(Req r) {
        String user = r.method.equals("POST") ? s(r.json(), "user") : r.q("user");
        switch (r.method + " " + r.url.encodedPath()) {
            case "GET /media-app/bootstrap": return json(200, bootstrap(r.q("version")));
            case "GET /media-app/notifications/pending": {
                if (user == null || user.isEmpty()) return json(400, o("error", "user_required"));
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> m : maps(data.get("notifications"))) {
                    if (!addressed(m, user) || acked.contains(user + "#" + m.get("id"))) continue;
                    Map<String, Object> item = new LinkedHashMap<>(m);
                    item.remove("to");
                    items.add(item);
                }
                return json(200, o("items", items));
            }
            case "POST /media-app/notifications/ack": {
                Object id = r.json().get("id");
                for (Map<String, Object> m : maps(data.get("notifications"))) {
                    if (user != null && s(m, "id").equals(String.valueOf(id)) && addressed(m, user)) {
                        acked.add(user + "#" + id);
                        return json(200, o("ok", true));
                    }
                }
                return json(200, o("ok", false));
            }
            case "GET /media-app/ticker": return json(200, ticker(r.q("portal"), r.q("stream_id")));
            default: return json(404, o("error", "not_found", "message", "No route " + r.method + " " + r.url.encodedPath()));
        }
    }

    private static boolean addressed(Map<String, Object> m, String user) {
        return "*".equals(s(m, "to")) || user.equals(s(m, "to"));
    }

    /** The data's reply with force_update (version below min_version), the first enabled portal and the buttons for the links given. */
    private Map<String, Object> bootstrap(String version) {
        Map<String, Object> out = o("success", "1", "message", null), b = map(data.get("bootstrap")), urls = map(b.get("urls"));
        out.putAll(b);
        Map<String, Object> app = new LinkedHashMap<>(map(b.get("app")));
        app.put("force_update", version != null && Arrays.compare(parts(version), parts(s(data, "min_version"))) < 0);
        out.put("app", app);
        for (Map<String, Object> p : maps(b.get("portals"))) {
            if (Boolean.TRUE.equals(p.get("enabled"))) out.putIfAbsent("default_portal", p.get("id"));
        }
        out.put("button", o("show_signup", Boolean.TRUE.equals(app.get("signup_enabled")) && urls.get("signup") != null,
                "show_telegram", urls.get("telegram") != null, "show_whatsapp", urls.get("whatsapp") != null));
        return out;
    }

    private static int[] parts(String version) {
        return Arrays.stream(version.split("\\.")).mapToInt(x -> Integer.parseInt("0" + x.replaceAll("\\D.*", ""))).toArray();
    }

    /** The portal's line for this stream, else its general line; each runs in periods of its minutes. */
    private Map<String, Object> ticker(String portal, String streamId) {
        Map<String, Object> pick = null;
        for (Map<String, Object> t : maps(data.get("tickers"))) {
            if (!s(t, "portal").equals(portal)) continue;
            if (s(t, "stream_id").equals(streamId)) pick = t;
            else if (pick == null && n(t, "stream_id") == 0) pick = t;
        }
        if (pick == null) return o("text", null, "expires_at", null);
        long period = n(pick, "minutes") * 60, now = System.currentTimeMillis() / 1000;
        return o("text", pick.get("text"), "expires_at", (now / period + 1) * period);
    }
}
