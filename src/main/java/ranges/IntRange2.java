package ranges;

/**
 * Equality, hash and emptiness depend only on d and e.
 */
public final class IntRange2 extends E3.a_2 {

    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange2) {
            // Any two empty ranges are equal whatever their bounds; non-empty ones must match in
            // both d and e.
            if (!isEmpty() || !((IntRange2) obj).isEmpty()) {
                IntRange2 intRange2 = (IntRange2) obj;
                if (this.d != intRange2.d || this.e != intRange2.e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A shared hash for empty ranges keeps hashCode consistent with equals.
            return -1;
        }
        // For example, d=2 and e=5 give 2*31+5 = 67.
        return (this.d * 31) + this.e;
    }

    @Override
    public final boolean isEmpty() {
        return this.d > this.e;
    }

    @Override
    public final String toString() {
        // Bounds are printed even when empty.
        return this.d + ".." + this.e;
    }

    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }
}
