/*
 * Runs one read against a FavoriteDao_Impl's db as a Callable. Kind 1 reduces the result to a
 * single Boolean; every other kind maps the type, contentId and addedAt columns of each row into a
 * Favorite. Each call runs the stored RoomSQLiteQuery through DBUtil.query and returns a newly
 * built result.
 */
package app.data.dao;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.synolix.nnland.data.local.db.entities.Favorite;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FavoriteQueryCallable implements Callable {

    // Selects which favorite query call() runs.
    public final int kind;
    /**
     * Only its db is used; the SQL to run comes from the query field.
     */
    public final FavoriteDao_Impl owner;
    public final RoomSQLiteQuery query;

    /**
     * Nothing is checked here; kind only takes effect when call() switches on it.
     */
    public FavoriteQueryCallable(FavoriteDao_Impl favoriteDao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = favoriteDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Every branch closes the cursor and then calls release() on the query in finally,
                // including when mapping throws.
                Cursor query = DBUtil.query(this.owner.db, this.query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each row becomes a Favorite built from type, contentId and addedAt, read
                        // as String, int and long; none of them is checked for NULL.
                        arrayList.add(new Favorite(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.query.release();
                }
            case 1:
                Cursor query2 = DBUtil.query(this.owner.db, this.query, false, null);
                try {
                    // Only column 0 of the first row counts: an empty result gives false, 0 gives
                    // false, and any other value, such as 1 or 5, gives true.
                    return Boolean.valueOf(query2.moveToFirst() ? query2.getInt(0) != 0 : false);
                } finally {
                    query2.close();
                    this.query.release();
                }
            // The mapping is identical to kind 0, so any difference in results comes only from the
            // query passed in.
            default:
                Cursor query3 = DBUtil.query(this.owner.db, this.query, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "type");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "contentId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "addedAt");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList2.add(new Favorite(query3.getString(columnIndexOrThrow4), query3.getInt(columnIndexOrThrow5), query3.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                    this.query.release();
                }
        }
    }
}
