package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDataDeleteTask implements Callable {

    public final ReminderDao_Impl dao;

    public final long id;

    public UserDataDeleteTask(ReminderDao_Impl userDataDao, long id) {
        this.dao = userDataDao;
        this.id = id;
    }

    /**
     * The id goes to position 1 of the delete statement. endTransaction() runs whether or not executeUpdateDelete() throws, and
     * the statement is handed back through release() on every path.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        ReminderDao_Impl userDataDao = this.dao;
        RoomDatabase database = userDataDao.db;
        SharedSQLiteStatement statement = userDataDao.deleteStatement;
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        sqliteStatement.bindLong(1, this.id);
        try {
            database.beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqliteStatement);
        }
        return Unit.INSTANCE;
    }
}
