package stubs;

import static stubs.StandIn.*;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the speed-test host (speed.cloudflare.com): GET or HEAD /__down?bytes=N answers N
 * zero bytes (at most 100 MB), POST /__up takes the upload and answers 200.
 */
final class SpeedTest {
    private SpeedTest() {}

    static MockResponse handle(Req r) {
        String path = r.url.encodedPath();
        if (path.equals("/__down") && (r.method.equals("GET") || r.method.equals("HEAD"))) {
            long n = Math.min(Long.parseLong(r.q("bytes") == null ? "0" : r.q("bytes")), 100_000_000L);
            if (n < 0) return status(400);
            return r.method.equals("HEAD") ? status(200).setHeader("Content-Length", n) : bytes("application/octet-stream", new byte[(int) n]);
        }
        return path.equals("/__up") && r.method.equals("POST") ? status(200) : status(404);
    }
}
