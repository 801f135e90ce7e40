/*
 * Pairs an integer id and an int array with two ResultPoints on row y, at x positions thresholdA
 * and thresholdB. Equality and hash use only the id, and the array is kept by reference.
 */
package app.stats;

import com.google.zxing.ResultPoint;

public final class Candidate {
    public final int id;
    public final int[] values;
    public final ResultPoint[] points;

    public Candidate(int id, int[] values, int thresholdA, int thresholdB, int y) {
        this.id = id;
        this.values = values;
        this.points = new ResultPoint[]{new ResultPoint(thresholdA, (float)y), new ResultPoint(thresholdB, (float)y)};
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Candidate)) return false;
        return this.id == ((Candidate)obj).id;
    }

    public final int hashCode() {
        return this.id;
    }
}
