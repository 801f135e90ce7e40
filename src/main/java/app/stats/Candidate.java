package app.stats;

import Q1.p_2;

public final class Candidate {
    public final int id;
    public final int[] values;
    public final p_2[] points;

    public Candidate(int id, int[] values, int thresholdA, int thresholdB, int y) {
        this.id = id;
        this.values = values;
        this.points = new p_2[]{new p_2(thresholdA, (float)y), new p_2(thresholdB, (float)y)};
    }

    /**
     * Equality and hash use only id, so candidates with equal ids but different values collapse in
     * sets.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Candidate)) return false;
        return this.id == ((Candidate)obj).id;
    }

    public final int hashCode() {
        return this.id;
    }
}
