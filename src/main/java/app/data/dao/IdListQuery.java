package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.List;

/** Builds "select IN (?,?,...)" over a list of Integer ids, one bound parameter per id. */
final class IdListQuery {
    private IdListQuery() {}

    /**
     * Each element must be a non-null Integer, because intValue() unboxes it. A repeated id still
     * matches its row only once; an empty list matches nothing.
     */
    static RoomSQLiteQuery acquire(String select, List ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(select).append(" IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // SQL parameter positions start at 1.
        int index = 1;
        for (Object id : ids) {
            query.bindLong(index++, ((Integer) id).intValue());
        }
        return query;
    }
}
