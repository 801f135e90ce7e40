// Names kotlin.Pair (d = first, e = second).
package l3;

public final class i<A, B> implements java.io.Serializable {
    public final A d;
    public final B e;

    public i(A first, B second) {
        this.d = first;
        this.e = second;
    }

    /** The same two values as a kotlin.Pair. */
    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(d, e);
    }

    /** The value as an l3.i: itself, or the two values of a kotlin.Pair (what Kotlin callers put in lists). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static i of(Object value) {
        if (value instanceof kotlin.Pair) {
            kotlin.Pair pair = (kotlin.Pair) value;
            return new i(pair.getFirst(), pair.getSecond());
        }
        return (i) value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i && java.util.Objects.equals(d, ((i<?, ?>) other).d) && java.util.Objects.equals(e, ((i<?, ?>) other).e);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(d) * 31 + java.util.Objects.hashCode(e);
    }

    @Override
    public String toString() {
        return "(" + d + ", " + e + ")";
    }
}
