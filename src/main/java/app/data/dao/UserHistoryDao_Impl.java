/*
 * Implements watch-history storage on Room. All three upsert names forward to one
 * transaction-wrapped insert, and each delete runs its own callable in a transaction. The id-list
 * reads pass through ids, which binds the hard-wired type and then the limit; every one-shot read
 * then passes through run, which executes a UserHistoryQuery outside a transaction. observeByType
 * instead returns a Flow that queries again after each change to user_history.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.synolix.nnland.data.local.db.entities.UserHistory;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of {@link UserHistoryDao}. Queries run through {@link UserHistoryQuery}:
 * kind 0 the observed list, 3 a list, 1, 2, 4, 5 and 6 id lists, 7 one row or null.
 */
public final class UserHistoryDao_Impl implements UserHistoryDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteStatement;
    public final DeleteStatement deleteSeriesStatement;
    public final DeleteStatement deleteAllStatement;

    public UserHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 8);
        this.deleteStatement = new DeleteStatement(database, 10);
        this.deleteSeriesStatement = new DeleteStatement(database, 11);
        this.deleteAllStatement = new DeleteStatement(database, 12);
    }

    @Override
    public Object upsert(UserHistory history, Continuation $completion) {
        // insert and upsertHistoryItem both forward here, so all three names run this single
        // transaction.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, history, 13), $completion);
    }

    @Override
    public Object insert(UserHistory history, Continuation $completion) {
        return upsert(history, $completion);
    }

    @Override
    public Object upsertHistoryItem(UserHistory history, Continuation $completion) {
        return upsert(history, $completion);
    }

    @Override
    public Object queryHistoryItem(String type, int contentId, Continuation $completion) {
        // type is bound to parameter 1 and contentId to parameter 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_history WHERE type = ? AND contentId = ? LIMIT 1", 2);
        query.bindString(1, type);
        // contentId is widened from int to long for binding, and LIMIT 1 caps the result at one
        // row.
        query.bindLong(2, contentId);
        return run(query, 7, $completion);
    }

    @Override
    public Object delete(String type, int contentId, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new ValueUpdateCallable(this, type, contentId, 1), $completion);
    }

    @Override
    public Object deleteSeriesEpisodes(int parentId, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new HistoryDeleteCallable(this, parentId), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        // The shared delete statement is created once in the constructor and reused by each call.
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Flow observeByType(String type) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_history WHERE type = ?", 1);
        query.bindString(1, type);
        // Room's invalidation is per table, so a write of any type, such as a live play, also runs
        // this type-bound query again and emits a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[] {"user_history"}, new UserHistoryQuery(this, query, 0));
    }

    @Override
    public Object getRecent(int limit, Continuation $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_history ORDER BY lastPlayedAt DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        // This read covers all types, newest lastPlayedAt first, so a limit of 10 returns the ten
        // latest plays whether live, vod or episode.
        return run(query, 3, $completion);
    }

    @Override
    public Object continueSeriesParentIds(int limit, Continuation $completion) {
        // Episodes are grouped by series, and each series is ranked by its latest unfinished play.
        // Episodes of series 7 played at 100 and 300 and of series 9 at 200 give [7, 9].
        return ids("SELECT parentId FROM user_history WHERE type = ? AND completed = 0 AND positionMs > 0 AND parentId IS NOT NULL GROUP BY parentId ORDER BY MAX(lastPlayedAt) DESC LIMIT ?", "series_episode", limit, 1, $completion);
    }

    @Override
    public Object continueVodIds(int limit, Continuation $completion) {
        // Only rows not completed and with a position past 0 count, so an item that was opened but
        // never advanced stays out.
        return ids("SELECT contentId FROM user_history WHERE type = ? AND completed = 0 AND positionMs > 0 ORDER BY lastPlayedAt DESC LIMIT ?", "vod", limit, 2, $completion);
    }

    @Override
    public Object recentLiveIds(int limit, Continuation $completion) {
        return ids("SELECT contentId FROM user_history WHERE type = ? ORDER BY lastPlayedAt DESC LIMIT ?", "live", limit, 4, $completion);
    }

    @Override
    public Object recentSeriesParentIds(int limit, Continuation $completion) {
        // This matches continueSeriesParentIds without the progress filters, so finished episodes
        // still bring their series up the list.
        return ids("SELECT parentId FROM user_history WHERE type = ? AND parentId IS NOT NULL GROUP BY parentId ORDER BY MAX(lastPlayedAt) DESC LIMIT ?", "series_episode", limit, 5, $completion);
    }

    @Override
    public Object recentVodIds(int limit, Continuation $completion) {
        return ids("SELECT contentId FROM user_history WHERE type = ? ORDER BY lastPlayedAt DESC LIMIT ?", "vod", limit, 6, $completion);
    }

    private Object ids(String sql, String type, int limit, int kind, Continuation $completion) {
        // Every id query has exactly two slots, type first and then limit. For example,
        // recentLiveIds(20) binds live and 20 and runs kind 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, type);
        query.bindLong(2, limit);
        return run(query, kind, $completion);
    }

    private Object run(RoomSQLiteQuery query, int kind, Continuation $completion) {
        // One-shot reads end here: no transaction, a fresh cancellation signal, and a
        // UserHistoryQuery built with this DAO and the kind.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new UserHistoryQuery(this, query, kind), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
