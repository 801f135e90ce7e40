/*
 * Stores programme reminders through Room. add runs its callable in a transaction and returns the
 * new row id, and insert forwards to add. deleteById runs a UserDataDeleteTask in a transaction.
 * observeAll returns a Flow that runs its query again whenever the reminder table changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.synolix.nnland.data.local.db.entities.Reminder;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room's implementation of {@link ReminderDao}. */
public final class ReminderDao_Impl implements ReminderDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    // DELETE FROM reminder WHERE id = ?
    public final DeleteStatement deleteStatement;

    public ReminderDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 4);
        this.deleteStatement = new DeleteStatement(database, 6);
    }

    @Override
    public Object add(Reminder reminder, Continuation $completion) {
        // The Long row id promised by the interface comes back as the result of execute once the
        // transaction has finished.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, reminder, 6), $completion);
    }

    @Override
    public Object insert(Reminder reminder, Continuation $completion) {
        return add(reminder, $completion);
    }

    @Override
    public Object deleteById(long id, Continuation $completion) {
        // The task is given this DAO and the id, and runs inside a transaction.
        return CoroutinesRoom.execute(db, true, new UserDataDeleteTask(this, id), $completion);
    }

    @Override
    public Flow observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminder ORDER BY startMs DESC", 0);
        // Room watches the tables named in the array, here only reminder. Each change runs the
        // same acquired query again and emits the new list, ordered by startMs with the latest
        // first.
        return CoroutinesRoom.createFlow(db, false, new String[] {"reminder"}, new DaoCallable(this, query, 7));
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
