// Names com.google.common.primitives.Ints.saturatedCast (clampToInt).
package app.util;

import com.google.common.primitives.Ints;

public final class Numbers {
    private Numbers() {}

    public static int clampToInt(long value) {
        return Ints.saturatedCast(value);
    }
}
