/*
 * Stores and reads VOD categories through Room: writes run inside a transaction, and reads run
 * with a cancellation signal so a cancelled coroutine can stop the query. Each public method hands
 * a callable to CoroutinesRoom.execute and returns its suspend result. clearVod and
 * getVodCategories are plain aliases of deleteAll and getAll.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room's implementation of {@link VodCategoryDao}: inserts replace, lists come by sortOrder, then name. */
public final class VodCategoryDao_Impl implements VodCategoryDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public VodCategoryDao_Impl(RoomDatabase db) {
        this.db = db;
        // Built once per DAO instance; deleteAll passes this same statement to each new
        // DeleteAllCallable.
        this.insertAdapter = new MultiEntityInsertAdapter(db, 9);
        this.deleteAllStatement = new DeleteStatement(db, 13);
    }

    @Override
    public Object insertAll(List categories, Continuation $completion) {
        // The true flag runs the insert inside a transaction, so if it fails partway the whole
        // list is rolled back together.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, categories, 14), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object clearVod(Continuation $completion) {
        return deleteAll($completion);
    }

    @Override
    public Object getAll(Continuation $completion) {
        // The query has no bind arguments, hence the 0. Rows with equal sortOrder fall back to
        // name order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vod_category ORDER BY sortOrder, name", 0);
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new DaoCallable(this, query, 15), $completion);
    }

    @Override
    public Object getVodCategories(Continuation $completion) {
        return getAll($completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
