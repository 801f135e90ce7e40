// Names okhttp3's header and method checks: V = HttpMethod.permitsRequestBody, c = Headers.checkName,
// e = Headers.checkValue (both internal to OkHttp, written out as OkHttp does them).
package g5;

public final class l_2 {
    private l_2() {}

    public static boolean V(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static void c(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (ch < '\u0021' || ch > '\u007e') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) ch, i, name));
            }
        }
    }

    public static void e(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch != '\t' && (ch < '\u0020' || ch > '\u007e')) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value", (int) ch, i, name));
            }
        }
    }
}
