package ranges;

/**
 * Equality and hash depend only on first and last; emptiness also follows the step's direction.
 */
public final class IntRange2 extends kotlin.ranges.IntProgression {

    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange2) {
            // Any two empty ranges are equal whatever their bounds; non-empty ones must match in
            // both first and last.
            if (!isEmpty() || !((IntRange2) obj).isEmpty()) {
                IntRange2 intRange2 = (IntRange2) obj;
                if (getFirst() != intRange2.getFirst() || getLast() != intRange2.getLast()) {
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
        // For example, first=2 and last=5 give 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getStep() > 0 ? getFirst() > getLast() : getFirst() < getLast();
    }

    @Override
    public final String toString() {
        // Bounds are printed even when empty.
        return getFirst() + ".." + getLast();
    }

    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }
}
