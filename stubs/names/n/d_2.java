// Names the shrinker's outlined helpers: Room's query step (c: bind a long argument, then DBUtil.createCancellationSignal()), a data class's hashCode step (b) and toString tail (j).
package n;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

public final class d_2 {
    private d_2() {}

    /** The outlined hashCode step of a data class: {@code (acc + (o == null ? 0 : o.hashCode())) * multiplier}. */
    public static int b(Object o, int acc, int multiplier) {
        return (acc + (o == null ? 0 : o.hashCode())) * multiplier;
    }

    /** The outlined tail of a data class's toString: appends the last value and the suffix, returns the string. */
    public static String j(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static CancellationSignal c(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }
}
