// Names Room's outlined query step (c: bind a long argument, then DBUtil.createCancellationSignal()).
package n;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

public final class d_2 {
    private d_2() {}

    public static CancellationSignal c(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }
}
