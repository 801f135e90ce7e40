// Names the shrinker's outlined helpers: string concatenation (m: three parts into a StringBuilder) and a data class's hashCode step (h).
package D;

public final class c_2 {
    private c_2() {}

    /** The outlined hashCode step of a data class: {@code (acc + (o == null ? 0 : o.hashCode())) * multiplier}. */
    public static int h(int acc, int multiplier, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * multiplier;
    }

    public static StringBuilder m(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
