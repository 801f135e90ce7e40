/*
 * Carries out the message DAO calls on a RoomDatabase. Insert, markRead and deleteAll each run as
 * a write transaction through CoroutinesRoom.execute, handing the work to a callable built with
 * this object or one of its statements; observeRecent instead returns a Flow that Room re-queries
 * whenever app_message changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.synolix.nnland.data.local.db.entities.AppMessage;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room's implementation of {@link AppMessageDao}; inserts ignore a message already stored. */
public final class AppMessageDao_Impl implements MessageDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    // UPDATE app_message SET readAt = ? WHERE id = ? AND readAt IS NULL
    public final DeleteStatement markReadStatement;
    public final DeleteStatement deleteAllStatement;

    public AppMessageDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 0);
        this.markReadStatement = new DeleteStatement(database, 0);
        this.deleteAllStatement = new DeleteStatement(database, 1);
    }

    @Override
    public Object insert(AppMessage message, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, message, 0), $completion);
    }

    @Override
    public Flow observeRecent(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_message ORDER BY receivedAt DESC LIMIT ?", 1);
        // A negative limit reads every row, because SQLite treats it as no limit.
        query.bindLong(1, limit);
        // The table list is what Room watches to re-run the query and emit again; false means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[] {"app_message"}, new DaoCallable(this, query, 1));
    }

    @Override
    public Object markRead(long readAt, int id, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new UpdateCallable(this, readAt, id), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        // DeleteAllCallable takes deleteAllStatement and releases it after use, so repeated calls
        // reuse the one compiled statement.
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
