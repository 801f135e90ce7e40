/*
 * Wraps Room reads of user_history rows as Callables. Each instance holds the owning DAO, one
 * prepared query and a kind that picks how call() reads the cursor. call() opens the cursor
 * through DBUtil.query, reads it and closes it on both the normal path and the failing path. For
 * every kind except 0 it then releases the query, so the query must not be reused after call()
 * returns. Kind 0 keeps the query alive across calls and frees it only in finalize. Callers such
 * as queryHistoryItem build and bind the query first and pass it here together with the kind.
 */
package app.data.dao;



import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.synolix.nnland.data.local.db.entities.UserHistory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared query against the owner's database and maps the rows by kind. Kinds 0
 * and 3 return a list of UserHistory. Kinds 1, 2, 4, 5 and 6 return a list of Integer. Any other
 * kind returns one UserHistory or null.
 */
public final class UserHistoryQuery implements Callable {
    /**
     * Selects the branch in call() and whether finalize releases the query; fixed at construction.
     */
    public final int kind;
    public final UserHistoryDao_Impl owner;
    /**
     * Prepared and bound by the caller; for every kind except 0, this class releases it at the end
     * of call().
     */
    public final RoomSQLiteQuery query;

    public UserHistoryQuery(UserHistoryDao_Impl owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    // Kind 0 keeps its query after call(); it is released here instead.
    @Override
    public final void finalize() throws Throwable {
        // For kind 0, the query is released only when the garbage collector finalizes this object;
        // every other kind defers to Object.finalize.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        UserHistoryDao_Impl historyDao = this.owner;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (this.kind) {
            case 0:
                // maybeCopy is false and the cancellation signal is null, so the cursor reads
                // straight from the database and cannot be cancelled.
                Cursor queryInternal = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    // Columns are found by name, so the SELECT may list them in any order; a
                    // missing column throws IllegalArgumentException before any row is read.
                    int columnIndexInternal = CursorUtil.getColumnIndexOrThrow(queryInternal, "type");
                    int columnIndexInternal2 = CursorUtil.getColumnIndexOrThrow(queryInternal, "contentId");
                    int columnIndexInternal3 = CursorUtil.getColumnIndexOrThrow(queryInternal, "parentId");
                    int columnIndexInternal4 = CursorUtil.getColumnIndexOrThrow(queryInternal, "positionMs");
                    int columnIndexInternal5 = CursorUtil.getColumnIndexOrThrow(queryInternal, "durationMs");
                    int columnIndexInternal6 = CursorUtil.getColumnIndexOrThrow(queryInternal, "completed");
                    int columnIndexInternal7 = CursorUtil.getColumnIndexOrThrow(queryInternal, "lastPlayedAt");
                    // Sized from the row count so the list does not regrow; zero rows give an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(queryInternal.getCount());
                    while (queryInternal.moveToNext()) {
                        String string = queryInternal.getString(columnIndexInternal);
                        int i = queryInternal.getInt(columnIndexInternal2);
                        // parentId is the only nullable column read here: an SQL NULL stays null
                        // instead of becoming 0.
                        Integer valueOf = queryInternal.isNull(columnIndexInternal3) ? null : Integer.valueOf(queryInternal.getInt(columnIndexInternal3));
                        // completed is stored as an integer, and any nonzero value means true, so
                        // 1 or 2 give true and 0 gives false.
                        arrayList.add(new UserHistory(string, i, valueOf, queryInternal.getLong(columnIndexInternal4), queryInternal.getLong(columnIndexInternal5), queryInternal.getInt(columnIndexInternal6) != 0, queryInternal.getLong(columnIndexInternal7)));
                    }
                    // Unlike the other kinds, the query is not released here.
                    queryInternal.close();
                    return arrayList;
                } catch (Throwable th) {
                    queryInternal.close();
                    throw th;
                }
            case 1:
                // Reads only the first column as an int, whatever it is named; rows holding 5 and
                // 9 give [5, 9].
                Cursor queryInternal2 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(queryInternal2.getCount());
                    while (queryInternal2.moveToNext()) {
                        arrayList2.add(Integer.valueOf(queryInternal2.getInt(0)));
                    }
                    queryInternal2.close();
                    // The cursor is closed before the query is released, on both the normal and
                    // the failing path.
                    roomSQLiteQuery.release();
                    return arrayList2;
                } catch (Throwable th2) {
                    queryInternal2.close();
                    roomSQLiteQuery.release();
                    throw th2;
                }
            // Same reading as kind 1; kinds 2, 4, 5 and 6 differ from it only in the query the
            // caller passes.
            case 2:
                Cursor queryInternal3 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(queryInternal3.getCount());
                    while (queryInternal3.moveToNext()) {
                        arrayList3.add(Integer.valueOf(queryInternal3.getInt(0)));
                    }
                    queryInternal3.close();
                    roomSQLiteQuery.release();
                    return arrayList3;
                } catch (Throwable th3) {
                    queryInternal3.close();
                    roomSQLiteQuery.release();
                    throw th3;
                }
            // Same row mapping as kind 0, but the query is released once the list is built.
            case 3:
                Cursor queryInternal4 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexInternal8 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "type");
                    int columnIndexInternal9 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "contentId");
                    int columnIndexInternal10 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "parentId");
                    int columnIndexInternal11 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "positionMs");
                    int columnIndexInternal12 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "durationMs");
                    int columnIndexInternal13 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "completed");
                    int columnIndexInternal14 = CursorUtil.getColumnIndexOrThrow(queryInternal4, "lastPlayedAt");
                    ArrayList arrayList4 = new ArrayList(queryInternal4.getCount());
                    while (queryInternal4.moveToNext()) {
                        String string2 = queryInternal4.getString(columnIndexInternal8);
                        int i2 = queryInternal4.getInt(columnIndexInternal9);
                        Integer valueOf2 = queryInternal4.isNull(columnIndexInternal10) ? null : Integer.valueOf(queryInternal4.getInt(columnIndexInternal10));
                        arrayList4.add(new UserHistory(string2, i2, valueOf2, queryInternal4.getLong(columnIndexInternal11), queryInternal4.getLong(columnIndexInternal12), queryInternal4.getInt(columnIndexInternal13) != 0, queryInternal4.getLong(columnIndexInternal14)));
                    }
                    queryInternal4.close();
                    roomSQLiteQuery.release();
                    return arrayList4;
                } catch (Throwable th4) {
                    queryInternal4.close();
                    roomSQLiteQuery.release();
                    throw th4;
                }
            case 4:
                Cursor queryInternal5 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList5 = new ArrayList(queryInternal5.getCount());
                    while (queryInternal5.moveToNext()) {
                        arrayList5.add(Integer.valueOf(queryInternal5.getInt(0)));
                    }
                    queryInternal5.close();
                    roomSQLiteQuery.release();
                    return arrayList5;
                } catch (Throwable th5) {
                    queryInternal5.close();
                    roomSQLiteQuery.release();
                    throw th5;
                }
            case 5:
                Cursor queryInternal6 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList6 = new ArrayList(queryInternal6.getCount());
                    while (queryInternal6.moveToNext()) {
                        arrayList6.add(Integer.valueOf(queryInternal6.getInt(0)));
                    }
                    queryInternal6.close();
                    roomSQLiteQuery.release();
                    return arrayList6;
                } catch (Throwable th6) {
                    queryInternal6.close();
                    roomSQLiteQuery.release();
                    throw th6;
                }
            case 6:
                Cursor queryInternal7 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList7 = new ArrayList(queryInternal7.getCount());
                    while (queryInternal7.moveToNext()) {
                        arrayList7.add(Integer.valueOf(queryInternal7.getInt(0)));
                    }
                    queryInternal7.close();
                    roomSQLiteQuery.release();
                    return arrayList7;
                } catch (Throwable th7) {
                    queryInternal7.close();
                    roomSQLiteQuery.release();
                    throw th7;
                }
            default:
                // Any kind not matched above, including 7, returns at most one row.
                Cursor queryInternal8 = DBUtil.query(historyDao.db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexInternal15 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "type");
                    int columnIndexInternal16 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "contentId");
                    int columnIndexInternal17 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "parentId");
                    int columnIndexInternal18 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "positionMs");
                    int columnIndexInternal19 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "durationMs");
                    int columnIndexInternal20 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "completed");
                    int columnIndexInternal21 = CursorUtil.getColumnIndexOrThrow(queryInternal8, "lastPlayedAt");
                    UserHistory userHistory = null;
                    Integer valueOf3 = null;
                    // Only the first row is mapped; with no rows, moveToFirst returns false and
                    // the result is null.
                    if (queryInternal8.moveToFirst()) {
                        String string3 = queryInternal8.getString(columnIndexInternal15);
                        int i3 = queryInternal8.getInt(columnIndexInternal16);
                        if (!queryInternal8.isNull(columnIndexInternal17)) {
                            valueOf3 = Integer.valueOf(queryInternal8.getInt(columnIndexInternal17));
                        }
                        userHistory = new UserHistory(string3, i3, valueOf3, queryInternal8.getLong(columnIndexInternal18), queryInternal8.getLong(columnIndexInternal19), queryInternal8.getInt(columnIndexInternal20) != 0, queryInternal8.getLong(columnIndexInternal21));
                    }
                    queryInternal8.close();
                    // Released here even when no row matched.
                    roomSQLiteQuery.release();
                    return userHistory;
                } catch (Throwable th8) {
                    queryInternal8.close();
                    roomSQLiteQuery.release();
                    throw th8;
                }
        }
    }
}
