// Names the shrinker's outlined string concatenation (m: three parts into a StringBuilder).
package D;

public final class c_2 {
    private c_2() {}

    public static StringBuilder m(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
