/*
 * Serves series_category through Room. The insert runs a DaoCallable in a transaction, and the
 * wipe runs a DeleteAllCallable over the delete statement built in the constructor. The read runs
 * a DaoCallable outside a transaction with a cancellation signal. clearSeries and getAllCategories
 * forward to deleteAll and getAll.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room's implementation of {@link SeriesCategoryDao}: inserts replace, lists come by sortOrder, then name. */
public final class SeriesCategoryDao_Impl implements SeriesCategoryDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public SeriesCategoryDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new MultiEntityInsertAdapter(db, 5);
        // The delete statement is created once here and handed to every deleteAll call.
        this.deleteAllStatement = new DeleteStatement(db, 7);
    }

    @Override
    public Object insertAll(List categories, Continuation $completion) {
        // The true argument runs the callable, which receives this DAO and the list, inside a
        // transaction.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, categories, 8), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object clearSeries(Continuation $completion) {
        return deleteAll($completion);
    }

    @Override
    public Object getAll(Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_category ORDER BY sortOrder, name", 0);
        // The query has no bind slots. The false argument means no transaction, and the signal
        // ties the query to the coroutine's cancellation.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new DaoCallable(this, query, 9), $completion);
    }

    @Override
    public Object getAllCategories(Continuation $completion) {
        return getAll($completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
