package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.mockwebserver.*;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stand-in for every outside server the app calls, reached as a proxy. It routes each request by
 * its host and path: the app's backend (Backend), pairing service (Pairing), TMDB (Tmdb), IP
 * geolocation and Open-Meteo (Weather), the speed test (SpeedTest); every other host is the IPTV
 * panel (Panel), whose real host the app keeps encoded. Two MockWebServers share the router: the
 * HTTP proxy port (http.proxyHost/Port) and the HTTPS proxy port (https.proxyHost/Port), which
 * takes CONNECT and then speaks TLS with its own certificate, trusted through a trust store file
 * (javax.net.ssl.trustStore). Data comes from stubs/data (on the test class path under stubs/).
 */
public final class StandIn implements Closeable {
    /** Hosts the app names in plain constants and calls over HTTPS; the certificate covers them. */
    static final String[] TLS_HOSTS = {"media.example", "api.example", "pairing.example", "api.themoviedb.org",
            "image.tmdb.org", "api.open-meteo.com", "speed.cloudflare.com", "localhost"};
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    public static final String TRUST_PASSWORD = "changeit";

    final MockWebServer http = new MockWebServer(), https = new MockWebServer();
    final Panel panel = new Panel();
    final Backend backend = new Backend();
    final Pairing pairing = new Pairing(backend.data);
    final Tmdb tmdb = new Tmdb();
    final Weather weather = new Weather();
    public final File trustStore;
    /** When set, the app's backend (media.example) is out of reach: each connection to it drops once the request is sent. */
    public volatile boolean backendDown;
    private Platform savedPlatform;

    private StandIn(File trustStore) {
        this.trustStore = trustStore;
    }

    /** Starts on the given ports (0: any free port) and writes the trust store file. */
    public static StandIn start(int httpPort, int httpsPort, File trustStore) throws Exception {
        AndroidKeyStoreStandIn.install(); // the device keystore the app keeps its session key in
        StandIn s = new StandIn(trustStore);
        HeldCertificate root = root();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root).commonName("stand-in");
        for (String h : TLS_HOSTS) leaf.addSubjectAlternativeName(h);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stand-in-root", root.certificate());
        trustStore.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ks.store(out, TRUST_PASSWORD.toCharArray());
        }
        s.http.setDispatcher(s.dispatcher(false));
        s.https.setDispatcher(s.dispatcher(true));
        s.https.useHttps(new HandshakeCertificates.Builder().heldCertificate(leaf.build(), root.certificate()).build().sslSocketFactory(), true);
        s.https.setProtocols(List.of(Protocol.HTTP_1_1));
        s.http.setBodyLimit(64 * 1024);
        s.https.setBodyLimit(64 * 1024);
        s.http.start(InetAddress.getByName("127.0.0.1"), httpPort);
        s.https.start(InetAddress.getByName("127.0.0.1"), httpsPort);
        return s;
    }

    /** Starts on free ports with a trust store under target/. */
    private static HeldCertificate root;

    /** One root for the JVM's life: a TLS stack that cached the first trust store still trusts later stand-ins. */
    private static synchronized HeldCertificate root() {
        if (root == null) root = new HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in root").build();
        return root;
    }

    public static StandIn start() throws Exception {
        new File("target").mkdirs();
        return start(0, 0, File.createTempFile("stand-in-trust", ".p12", new File("target")));
    }

    /** Points this JVM's proxy and trust-store properties at the stand-in; build HTTP clients after this. */
    public void useAsProxy() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, null, null); // default trust managers, now reading the trust store above
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory()); // in case one was made before
        // OkHttp keeps the TLS platform it found first; an earlier Robolectric test may have left Conscrypt's.
        savedPlatform = Platform.get();
        Platform.Companion.resetForTests(new Platform());
    }

    @Override public void close() throws IOException {
        for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) System.clearProperty(p);
        if (savedPlatform != null) Platform.Companion.resetForTests(savedPlatform);
        http.shutdown();
        https.shutdown();
    }

    private Dispatcher dispatcher(boolean tls) {
        MockWebServer owner = tls ? https : http;
        return new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest rr) throws InterruptedException {
                owner.takeRequest(0, TimeUnit.MILLISECONDS); // keep no log of served requests
                if ("CONNECT".equals(rr.getMethod())) return peek().setResponseCode(200);
                try {
                    return route(new Req(rr, tls));
                } catch (RuntimeException e) {
                    return json(400, o("error", "bad_request", "message", String.valueOf(e.getMessage())));
                }
            }

            @Override public MockResponse peek() { // on the HTTPS port, TLS starts after the CONNECT reply
                return tls ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
            }
        };
    }

    MockResponse route(Req r) {
        switch (r.url.host()) {
            case "media.example": return backendDown ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) : backend.handle(r);
            case "api.example": return pairing.handle(r);
            case "api.themoviedb.org": case "image.tmdb.org": return tmdb.handle(r);
            case "placeholder.local": case "api.open-meteo.com": return weather.handle(r);
            case "speed.cloudflare.com": return SpeedTest.handle(r);
            default: return panel.handle(r);
        }
    }

    /** Runs the stand-in alone: [httpPort [httpsPort [trustStoreFile]]]. */
    public static void main(String[] args) throws Exception {
        StandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? Integer.parseInt(args[1]) : 8443,
                new File(args.length > 2 ? args[2] : "target/stand-in-trust.p12"));
        System.out.println("Stand-in running. Client JVM options:\n  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.http.getPort()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.https.getPort() + "\n  -Djavax.net.ssl.trustStore="
                + s.trustStore.getAbsolutePath() + " -Djavax.net.ssl.trustStorePassword=" + TRUST_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }

    /** One request as the router sees it: the URL the client asked for, whatever port it came in on. */
    static final class Req {
        final String method, body;
        final String ip = "127.0.0.1"; // the proxy client is always local
        final HttpUrl url;

        Req(RecordedRequest rr, boolean tls) {
            method = rr.getMethod();
            String target = rr.getRequestLine().split(" ")[1]; // absolute through the HTTP proxy, a path in the tunnel
            url = HttpUrl.get(target.startsWith("/") ? (tls ? "https://" : "http://") + rr.getHeader("Host") + target : target);
            body = rr.getBody().readUtf8();
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        Map<String, Object> json() {
            return body.isEmpty() ? new LinkedHashMap<>() : map(parse(body));
        }
    }

    // ---- JSON, data and reply helpers ----

    static Object parse(String text) {
        try {
            return normalize(JSON.fromJson(text));
        } catch (IOException e) {
            throw new IllegalArgumentException("not JSON: " + e.getMessage());
        }
    }

    /** Reads stubs/data/NAME.json from the class path. */
    static Map<String, Object> data(String name) {
        try (InputStream in = StandIn.class.getResourceAsStream("/stubs/" + name + ".json")) {
            return map(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Moshi reads every number as a double: whole ones become longs, so they are written back as 1, not 1.0. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) return ((Double) v).longValue();
        if (v instanceof Map) ((Map<String, Object>) v).replaceAll((k, x) -> normalize(x));
        if (v instanceof List) ((List<Object>) v).replaceAll(StandIn::normalize);
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static String s(Map<String, Object> m, String k) {
        return m.get(k) == null ? null : String.valueOf(m.get(k));
    }

    static long n(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString());
    }

    static double d(Map<String, Object> m, String k) {
        return m.get(k) instanceof Number ? ((Number) m.get(k)).doubleValue() : 0;
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static MockResponse json(int code, Object value) {
        return status(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(JSON.toJson(value));
    }

    static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    static MockResponse bytes(String type, byte[] body) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }

    /** A small PNG in one colour taken from the key. */
    static MockResponse png(String key) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) img.setRGB(i % 32, i / 32, key.hashCode() | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes("image/png", out.toByteArray());
    }
}
