// Names com.google.common.collect.CollectPreconditions.checkNonnegative (Guava, package-private there).
package immutable;

public final class SizeChecks {
    private SizeChecks() {}

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
