/*
 * A TV creates a ticket with its 32-byte key and gets back a six-character code and a token. A
 * phone looks the code up, then redeems it with sealed credentials, and the TV's next poll returns
 * them with status activated. Sessions are kept apart from tickets, keyed by session_id, and list
 * returns only unrevoked sessions with the caller's account_key. handle is synchronized, which
 * guards the plain HashMaps holding tickets and sessions.
 */
package stubs;

import static stubs.StandIn.*;

import java.security.SecureRandom;
import java.util.*;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the TV pairing service at https://api.example/api/tv/pair/: create, poll, lookup,
 * redeem (the phone's sealed credentials are kept verbatim and handed to the TV's poll; nothing is
 * decrypted), register_session, check_session, list and revoke. Replies are the
 * {success, data, error, message} envelope; errors are {error, message} with the matching status.
 * It keeps the pairing tickets and the paired sessions; the ticket lifetime is in data/backend.json.
 */
final class Pairing {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final SecureRandom random = new SecureRandom();
    private final long ttl;
    private final Map<String, Map<String, Object>> byToken = new HashMap<>(), byCode = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();

    Pairing(Map<String, Object> backend) {
        ttl = n(backend, "pairing_ttl_sec");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static MockResponse ok(Object data) {
        return json(200, o("success", true, "data", data, "error", null, "message", null));
    }

    private static MockResponse fail(int code, String error, String message) {
        return json(code, o("error", error, "message", message));
    }

    synchronized MockResponse handle(Req r) {
        String op = r.url.encodedPath().replaceFirst("^/api/tv/pair/", "");
        if (!r.method.equals(op.equals("lookup") ? "GET" : "POST")) return fail(405, "method_not_allowed", r.method + " " + op);
        Map<String, Object> b = r.json();
        switch (op) {
            case "create": {
                String key = s(b, "tv_public_key");
                if (key == null || Base64.getMimeDecoder().decode(key).length != 32) return fail(400, "invalid_request", "tv_public_key must be 32 bytes");
                String code;
                do {
                    StringBuilder c = new StringBuilder();
                    for (int i = 0; i < 6; i++) c.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
                    code = c.toString();
                } while (byCode.containsKey(code));
                Map<String, Object> t = o("display_code", code, "pairing_token", UUID.randomUUID().toString(), "tv_public_key", key,
                        "device", b.get("device"), "expires_at", now() + ttl, "envelope", null);
                byToken.put(s(t, "pairing_token"), t);
                byCode.put(code, t);
                return ok(o("display_code", code, "pairing_token", t.get("pairing_token"), "expires_in", ttl));
            }
            case "poll": {
                Map<String, Object> t = byToken.get(String.valueOf(b.get("pairing_token")));
                if (t == null) return fail(404, "not_found", "Unknown pairing token");
                if (t.get("envelope") != null) {
                    Map<String, Object> out = o("status", "activated");
                    out.putAll(map(t.get("envelope")));
                    return ok(out);
                }
                return ok(o("status", n(t, "expires_at") <= now() ? "expired" : "pending"));
            }
            case "lookup": case "redeem": {
                String code = String.valueOf(op.equals("lookup") ? r.q("code") : b.get("display_code"));
                Map<String, Object> t = byCode.get(code.toUpperCase().replaceAll("[^A-Z0-9]", ""));
                if (t == null) return fail(404, "invalid_code", "No such code");
                if (t.get("envelope") != null) return fail(409, "already_redeemed", "Code already used");
                if (n(t, "expires_at") <= now()) return fail(410, "expired", "Code expired");
                if (op.equals("lookup")) return ok(o("tv_public_key", t.get("tv_public_key"), "device_kind", t.get("device")));
                Map<String, Object> env = o("encrypted_credentials", b.get("encrypted_credentials"),
                        "ephemeral_public_key", b.get("ephemeral_public_key"), "nonce", b.get("nonce"));
                if (env.containsValue(null)) return fail(400, "invalid_request", "Sealed credentials missing");
                t.put("envelope", env);
                return ok(o("status", "ok"));
            }
            case "register_session": {
                String id = s(b, "session_id");
                if (id == null) return fail(400, "invalid_request", "session_id required");
                Map<String, Object> old = sessions.get(id);
                sessions.put(id, o("session_id", id, "device_name", b.get("device_name"), "device_kind", b.get("device_kind"),
                        "ip_addr", r.ip, "created_at", old == null ? now() : old.get("created_at"), "last_seen_at", now(),
                        "account_key", b.get("account_key"), "revoked_at", null));
                return ok(o("status", "ok"));
            }
            case "check_session": case "revoke": {
                Map<String, Object> ses = sessions.get(String.valueOf(b.get("session_id")));
                if (ses == null) return fail(404, "not_found", "Unknown session");
                if (op.equals("revoke")) {
                    if (ses.get("revoked_at") == null) ses.put("revoked_at", now());
                    return ok(o("status", "ok"));
                }
                if (ses.get("revoked_at") == null) ses.put("last_seen_at", now());
                return ok(o("revoked", ses.get("revoked_at") != null, "revoked_at", ses.get("revoked_at")));
            }
            case "list": {
                List<Object> devices = new ArrayList<>();
                for (Map<String, Object> ses : sessions.values()) {
                    if (ses.get("revoked_at") != null || !Objects.equals(ses.get("account_key"), b.get("account_key"))) continue;
                    Map<String, Object> d = new LinkedHashMap<>(ses);
                    d.keySet().removeAll(List.of("account_key", "revoked_at"));
                    devices.add(d);
                }
                return ok(o("devices", devices));
            }
            default: return fail(404, "not_found", "No route " + op);
        }
    }
}
