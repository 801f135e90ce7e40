// Names kotlin.text.Charsets (a = Charsets.UTF_8).
package O4;

public final class a_2 {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
