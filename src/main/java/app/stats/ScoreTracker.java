/*
 * Abstract OneDReader base with reusable count and float buffers and static helpers that adjust a
 * count array by one step. decrement and increment change the entry with the smallest or largest
 * error. isValidRatio accepts four counts only when the first two make up a bounded share of the
 * total and the largest count is under ten times the smallest.
 */
package app.stats;

import com.google.zxing.oned.OneDReader;

public abstract class ScoreTracker extends OneDReader {
    public final int[] bins4 = new int[4];
    public final int[] bins8 = new int[8];
    public final float[] weights4 = new float[4];
    public final float[] scores4 = new float[4];
    /**
     * Each half holds four entries, half the length of bins8.
     */
    public final int[] halfA = new int[bins8.length / 2];
    public final int[] halfB = new int[bins8.length / 2];

    // Decrements the count whose error is the smallest.
    public static void decrement(int[] counts, float[] errors) {
        // The comparison is strict, so on ties the earliest index is chosen; increment below
        // breaks ties the same way.
        int minIndex = 0;
        float f = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] < f) {
                minIndex = i;
                f = errors[i];
            }
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    // Increments the count whose error is the largest.
    public static void increment(int[] counts, float[] errors) {
        int maxIndex = 0;
        float f = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] > f) {
                maxIndex = i;
                f = errors[i];
            }
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    /**
     * Example: {5, 6, 1, 1} gives 11/13 ≈ 0.846, inside the bounds, and 6 < 1 × 10, so true. Any
     * zero count fails the final test.
     */
    public static boolean isValidRatio(int[] counts) {
        int i = counts[0] + counts[1];
        int total = counts[2] + i + counts[3];
        float f = (float) i / total;
        if (f < 0.7916667F || f > 0.89285713F) {
            return false;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        // Rejects uneven counts: {8, 3, 1, 1} passes the share test at 11/13 but fails here, since
        // 8 is not under 1 × 10... is false only when the largest reaches ten times the smallest,
        // e.g. {10, 1, 1, 1}.
        return max < min * 10;
    }
}
