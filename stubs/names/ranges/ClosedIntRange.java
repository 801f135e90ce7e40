// Names kotlin.ranges.IntRange (start..endInclusive with step 1; here built with an explicit step like IntProgression).
package ranges;

public class ClosedIntRange extends IntRange {
    public ClosedIntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
