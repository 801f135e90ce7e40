/*
 * Runs the live_stream queries through Room. Each read acquires a pooled query, binds its
 * parameters in the order of the ? marks, and passes it to run. run executes it outside a
 * transaction with a LiveStreamQuery of the matching kind. Writes go through execute inside a
 * transaction instead. getByIds and searchByName forward to getLiveStreamsByIds and
 * searchLiveStreams, so each of those pairs always returns the same rows.
 */
package app.data.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link LiveStreamDao}. Queries run through {@link LiveStreamQuery},
 * whose kind picks the row mapping: 0 and 1 lists, 2 a count, 3 counts per category, 4 a category
 * list, 5 one stream or null, 6 and 7 lists.
 */
public final class LiveStreamDao_Impl implements LiveStreamDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public LiveStreamDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 3);
        this.deleteAllStatement = new DeleteStatement(database, 5);
    }

    @Override
    public Object insertAll(List streams, Continuation $completion) {
        // The true argument wraps the callable in a transaction. The callable receives this DAO
        // along with the stream list.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, streams, 5), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object count(Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM live_stream", 0);
        // COUNT(*) always yields exactly one row, so an empty table gives 0 rather than no result.
        return run(query, DBUtil.createCancellationSignal(), 2, $completion);
    }

    @Override
    public Object countByCategory(Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT categoryId, COUNT(*) AS cnt FROM live_stream GROUP BY categoryId", 0);
        return run(query, DBUtil.createCancellationSignal(), 3, $completion);
    }

    @Override
    public Object getAllLiveStreams(Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_stream ORDER BY num, name", 0);
        return run(query, DBUtil.createCancellationSignal(), 1, $completion);
    }

    @Override
    public Object getLiveStreamById(int streamId, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_stream WHERE streamId = ? LIMIT 1", 1);
        // Bind slots are 1-based, and the int streamId is widened to a long. LIMIT 1 leaves at
        // most one row for kind 5 to map.
        query.bindLong(1, streamId);
        return run(query, DBUtil.createCancellationSignal(), 5, $completion);
    }

    @Override
    public Object getLiveStreamsByCategory(String categoryId, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_stream WHERE categoryId = ? ORDER BY num, name", 1);
        // The category id is compared as given, so it must match the stored categoryId exactly.
        query.bindString(1, categoryId);
        return run(query, new CancellationSignal(), 4, $completion);
    }

    @Override
    public Object getLiveStreamsByIds(List ids, Continuation $completion) {
        // IdListQuery receives the SQL up to the column name together with the id list, and
        // returns the query that run executes.
        RoomSQLiteQuery query = IdListQuery.acquire("SELECT * FROM live_stream WHERE streamId", ids);
        return run(query, new CancellationSignal(), 6, $completion);
    }

    @Override
    public Object getByIds(List ids, Continuation $completion) {
        return getLiveStreamsByIds(ids, $completion);
    }

    /** The pattern is used as the LIKE pattern exactly as given. */
    @Override
    public Object searchLiveStreams(String pattern, int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_stream WHERE name LIKE ? ORDER BY name LIMIT ?", 2);
        // The pattern goes to slot 1 and the cap to slot 2. For example, ('%sport%', 50) returns
        // at most 50 streams whose names contain sport, in name order.
        query.bindString(1, pattern);
        query.bindLong(2, limit);
        return run(query, DBUtil.createCancellationSignal(), 7, $completion);
    }

    @Override
    public Object searchByName(String pattern, int limit, Continuation $completion) {
        return searchLiveStreams(pattern, limit, $completion);
    }

    @Override
    public Object searchInCategoryOrder(String pattern, int limit, Continuation $completion) {
        // This uses the same filter as searchLiveStreams but a different sort: categoryId, then
        // num, then name. The limit therefore keeps the first rows in category order, not the
        // alphabetically first names.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_stream WHERE name LIKE ? ORDER BY categoryId, num, name LIMIT ?", 2);
        query.bindString(1, pattern);
        query.bindLong(2, limit);
        return run(query, DBUtil.createCancellationSignal(), 0, $completion);
    }

    private Object run(RoomSQLiteQuery query, CancellationSignal signal, int kind, Continuation $completion) {
        // Every read in this class ends here. execute suspends until LiveStreamQuery has mapped
        // the rows, and the signal lets coroutine cancellation stop the query.
        return CoroutinesRoom.execute(db, false, signal, new LiveStreamQuery(this, query, kind), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
