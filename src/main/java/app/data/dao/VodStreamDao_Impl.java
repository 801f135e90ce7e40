/*
 * Runs the movie-stream queries of VodStreamDao against Room. Writes go straight to
 * CoroutinesRoom.execute in a transaction. Every read builds a pooled RoomSQLiteQuery, binds its
 * arguments and passes it with a kind number to run, which wraps it in a QueryCallable under a
 * cancellation signal. The alias methods getByIds and getRecentSync call their twins, so both
 * names always give the same rows.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link VodStreamDao}. Queries run through {@link QueryCallable}: kind 0
 * a count, 1 counts per category, the others VodStream lists.
 */
public final class VodStreamDao_Impl implements VodStreamDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public VodStreamDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 10);
        // Built once per instance; deleteAll hands this same statement to each DeleteAllCallable.
        this.deleteAllStatement = new DeleteStatement(database, 14);
    }

    @Override
    public Object insertAll(List streams, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, streams, 16), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object count(Continuation $completion) {
        return run(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM vod_stream", 0), 0, $completion);
    }

    @Override
    public Object countByCategory(Continuation $completion) {
        return run(RoomSQLiteQuery.acquire("SELECT categoryId, COUNT(*) AS cnt FROM vod_stream GROUP BY categoryId", 0), 1, $completion);
    }

    @Override
    public Object getVodStreamsByCategory(String categoryId, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vod_stream WHERE categoryId = ? ORDER BY num, name", 1);
        // Bind indexes start at 1, and the 1 given to acquire is the number of placeholders in the
        // query.
        query.bindString(1, categoryId);
        return run(query, 2, $completion);
    }

    @Override
    public Object getVodStreamsByIds(List ids, Continuation $completion) {
        // The SQL text stops at streamId; the rest of the clause is left to IdListQuery.acquire,
        // which receives the id list.
        return run(IdListQuery.acquire("SELECT * FROM vod_stream WHERE streamId", ids), 3, $completion);
    }

    @Override
    public Object getByIds(List ids, Continuation $completion) {
        return getVodStreamsByIds(ids, $completion);
    }

    @Override
    public Object searchByName(String pattern, int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vod_stream WHERE name LIKE ? ORDER BY name LIMIT ?", 2);
        query.bindString(1, pattern);
        // limit is bound as a long. In SQLite a negative LIMIT returns all matches and a LIMIT of
        // 0 returns none.
        query.bindLong(2, limit);
        return run(query, 4, $completion);
    }

    @Override
    public Object getRecentlyAdded(int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vod_stream ORDER BY CAST(added AS INTEGER) DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        return run(query, 5, $completion);
    }

    @Override
    public Object getRecentSync(int limit, Continuation $completion) {
        return getRecentlyAdded(limit, $completion);
    }

    /**
     * Reads pass false, so they run without a transaction, and the cancellation signal lets a
     * cancelled coroutine stop the running query. kind tells QueryCallable which result shape to
     * build.
     */
    private Object run(RoomSQLiteQuery query, int kind, Continuation $completion) {
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new QueryCallable(this, query, kind), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
