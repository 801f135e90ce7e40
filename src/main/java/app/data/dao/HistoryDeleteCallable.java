package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the owner's deleteSeriesEpisodes statement inside a database transaction, with key bound
 * to parameter 1.
 */
public final class HistoryDeleteCallable implements Callable {
    public final UserHistoryDao_Impl owner;
    public final int key;

    public HistoryDeleteCallable(UserHistoryDao_Impl owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        UserHistoryDao_Impl historyDao = this.owner;
        DeleteStatement deleteStatement = historyDao.deleteSeriesStatement;
        RoomDatabase userDataDatabase_Impl = historyDao.db;
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, this.key);
        try {
            userDataDatabase_Impl.beginTransaction();
            try {
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally;
                // endTransaction() runs in every case.
                acquire.executeUpdateDelete();
                userDataDatabase_Impl.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                userDataDatabase_Impl.endTransaction();
            }
        } finally {
            deleteStatement.release(acquire);
        }
    }
}
