// Names kotlin.ranges.IntProgression (first, last, step as fields; last is the last value the progression reaches).
package ranges;

public class IntRange {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int start, int endInclusive, int step) {
        kotlin.ranges.IntProgression progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }
}
