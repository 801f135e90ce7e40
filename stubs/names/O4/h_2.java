// Names kotlin.text.Regex (d = nativePattern, its java.util.regex.Pattern); a holder of the pattern, since Regex is final.
package O4;

import java.util.regex.Pattern;

public class h_2 {
    public final Pattern d;

    public h_2(Pattern pattern) {
        this.d = pattern;
    }

    public h_2(String pattern) {
        this(Pattern.compile(pattern));
    }
}
