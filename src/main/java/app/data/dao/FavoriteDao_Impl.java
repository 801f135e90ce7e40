/*
 * Runs the favorites queries against a RoomDatabase in FavoriteDao's DAO role: the constructor
 * implicitly calls the protected no-argument super constructor, so kind is KIND_DAO and the
 * binding views stay null. Writes go through CoroutinesRoom.execute as transactions; reads bind a
 * RoomSQLiteQuery and pass through run. Alias methods forward to one body each, and toggle wraps
 * the inherited check-then-change logic in a single transaction.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.synolix.nnland.data.local.db.entities.Favorite;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link FavoriteDao}. Queries run through {@link FavoriteQueryCallable}:
 * kind 1 a Boolean, the others Favorite lists.
 */
public final class FavoriteDao_Impl extends FavoriteDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    // DELETE FROM favorite WHERE type = ? AND contentId = ?
    public final DeleteStatement updateStatement;
    public final DeleteStatement deleteAllStatement;

    public FavoriteDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 1);
        this.updateStatement = new DeleteStatement(database, 2);
        this.deleteAllStatement = new DeleteStatement(database, 3);
    }

    @Override
    public Object insert(Favorite favorite, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, favorite, 2), $completion);
    }

    @Override
    public Object addFavorite(Favorite favorite, Continuation $completion) {
        // Forwards to insert, so both names share one write path.
        return insert(favorite, $completion);
    }

    @Override
    public Object delete(String type, int contentId, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new ValueUpdateCallable(this, type, contentId, 0), $completion);
    }

    @Override
    public Object removeFavorite(String type, int contentId, Continuation $completion) {
        return delete(type, contentId, $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object isFavorite(String type, int contentId, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM favorite WHERE type = ? AND contentId = ?)", 2);
        query.bindString(1, type);
        // contentId is widened to long; the binds must follow the placeholders in order, type at 1
        // and contentId at 2.
        query.bindLong(2, contentId);
        return run(query, 1, $completion);
    }

    @Override
    public Object getFavorites(String type, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC", 1);
        query.bindString(1, type);
        return run(query, 2, $completion);
    }

    @Override
    public Object getFavoriteIds(String type, Continuation $completion) {
        // getFavoriteIds and getFavoritesByType both return the same full rows as getFavorites,
        // not just ids.
        return getFavorites(type, $completion);
    }

    @Override
    public Object getFavoritesByType(String type, Continuation $completion) {
        return getFavorites(type, $completion);
    }

    @Override
    public Object getAll(Continuation $completion) {
        // The SQL has no placeholder, so the query is acquired with an argument count of zero and
        // nothing is bound.
        return run(RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY addedAt DESC", 0), 0, $completion);
    }

    @Override
    public Object toggle(String type, int contentId, Continuation $completion) {
        // withTransaction keeps the isFavorite check and the delete or insert that follows in one
        // transaction, so they commit together; the inherited body calls this class's overrides,
        // which run inside it.
        return RoomDatabaseKt.withTransaction(db, (__cont) -> FavoriteDao_Impl.super.toggle(type, contentId, (Continuation) __cont), $completion);
    }

    private Object run(RoomSQLiteQuery query, int kind, Continuation $completion) {
        // false means reads run without a transaction; the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new FavoriteQueryCallable(this, query, kind), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
