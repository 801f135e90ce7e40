/*
 * Runs the series_item queries through Room. Writes execute their callables in a transaction. Each
 * read acquires a pooled query, binds its parameters, and hands it to run. run executes a
 * SeriesQueryCallable outside a transaction with a fresh cancellation signal. getByIds and
 * recentByLastModified forward to getSeriesItemsByIds and getRecentlyModified, so each pair shares
 * one query.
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
 * Room's implementation of {@link SeriesItemDao}. Queries run through {@link SeriesQueryCallable}:
 * kind 1 a count, 2 counts per category, the others SeriesItem lists.
 */
public final class SeriesItemDao_Impl implements SeriesItemDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public SeriesItemDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 6);
        this.deleteAllStatement = new DeleteStatement(database, 8);
    }

    @Override
    public Object insertAll(List items, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, items, 10), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object count(Continuation $completion) {
        // COUNT(*) always yields one row, so an empty table returns 0.
        return run(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM series_item", 0), 1, $completion);
    }

    @Override
    public Object countByCategory(Continuation $completion) {
        return run(RoomSQLiteQuery.acquire("SELECT categoryId, COUNT(*) AS cnt FROM series_item GROUP BY categoryId", 0), 2, $completion);
    }

    @Override
    public Object getSeriesItemsByCategory(String categoryId, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_item WHERE categoryId = ? ORDER BY num, name", 1);
        query.bindString(1, categoryId);
        return run(query, 0, $completion);
    }

    @Override
    public Object getSeriesItemsByIds(List ids, Continuation $completion) {
        // IdListQuery receives the SQL ending at seriesId together with the id list, and returns
        // the query to run.
        return run(IdListQuery.acquire("SELECT * FROM series_item WHERE seriesId", ids), 3, $completion);
    }

    @Override
    public Object getByIds(List ids, Continuation $completion) {
        return getSeriesItemsByIds(ids, $completion);
    }

    @Override
    public Object searchByName(String pattern, int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_item WHERE name LIKE ? ORDER BY name LIMIT ?", 2);
        // Slot 1 holds the LIKE pattern and slot 2 the cap. For example, ('%war%', 20) gives up to
        // 20 series whose names contain war, ignoring ASCII case, in name order.
        query.bindString(1, pattern);
        query.bindLong(2, limit);
        return run(query, 4, $completion);
    }

    @Override
    public Object getRecentlyModified(int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_item ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT ?", 1);
        // In SQLite a negative limit means no cap, and 0 returns no rows.
        query.bindLong(1, limit);
        return run(query, 5, $completion);
    }

    @Override
    public Object recentByLastModified(int limit, Continuation $completion) {
        return getRecentlyModified(limit, $completion);
    }

    @Override
    public Object getSeriesModifiedSince(long epochSeconds, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_item WHERE CAST(lastModified AS INTEGER) >= ? ORDER BY CAST(lastModified AS INTEGER) DESC", 1);
        // Rows exactly at epochSeconds are included because the test is >=. A NULL lastModified
        // never passes. Text that casts to 0 passes only when epochSeconds is 0 or less.
        query.bindLong(1, epochSeconds);
        return run(query, 6, $completion);
    }

    private Object run(RoomSQLiteQuery query, int kind, Continuation $completion) {
        // Every read of this class ends here: no transaction, a new cancellation signal, and a
        // SeriesQueryCallable for the kind.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new SeriesQueryCallable(this, query, kind), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
