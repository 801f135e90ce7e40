/*
 * Runs one statement bound with a String and an int and returns Unit.INSTANCE. Kind 0 uses
 * FavoriteDao_Impl's updateStatement; any other kind uses UserHistoryDao_Impl's deleteStatement.
 * The statement is acquired from that DAO field, bound, run with executeUpdateDelete() and handed
 * back to the same field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Both branches pass value with index 1 and position with index 2 to the acquired statement, then
 * run it in a beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
 */
public final class ValueUpdateCallable implements Callable {

    // 0 runs the favorite statement, anything else the history statement.
    public final int kind;
    public final int position;
    public final Object owner;
    public final String value;

    /**
     * str is stored as value and i as position. owner must be a FavoriteDao_Impl when kind is 0
     * and a UserHistoryDao_Impl otherwise, or call() throws ClassCastException before any
     * statement is acquired.
     */
    public ValueUpdateCallable(Object owner, String str, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = str;
        this.position = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // The cast comes first, so a wrong owner fails before acquire() and leaves
                    // nothing to release.
                    FavoriteDao_Impl favoriteDao = (FavoriteDao_Impl) this.owner;
                    DeleteStatement deleteStatement = favoriteDao.updateStatement;
                    RoomDatabase userDataDatabase_Impl = favoriteDao.db;
                    // Binding happens before beginTransaction(). The outer finally hands acquire back through release()
                    // even if beginTransaction(), executeUpdateDelete() or setTransactionSuccessful() throws.
                    SupportSQLiteStatement acquire = deleteStatement.acquire();
                    acquire.bindString(1, this.value);
                    acquire.bindLong(2, this.position);
                    try {
                        userDataDatabase_Impl.beginTransaction();
                        try {
                            // The affected-row count returned by executeUpdateDelete() is dropped,
                            // so the caller gets Unit.INSTANCE even when no row matched.
                            acquire.executeUpdateDelete();
                            userDataDatabase_Impl.setTransactionSuccessful();
                        } finally {
                            userDataDatabase_Impl.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(acquire);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Other kinds, for example 1, 2 or -1, all land here and follow the same bind,
                    // transaction and release order against UserHistoryDao_Impl's deleteStatement.
                    UserHistoryDao_Impl historyDao = (UserHistoryDao_Impl) this.owner;
                    DeleteStatement deleteStatement2 = historyDao.deleteStatement;
                    RoomDatabase userDataDatabase_Impl2 = historyDao.db;
                    SupportSQLiteStatement acquire2 = deleteStatement2.acquire();
                    acquire2.bindString(1, this.value);
                    acquire2.bindLong(2, this.position);
                    try {
                        userDataDatabase_Impl2.beginTransaction();
                        try {
                            // As in kind 0, the row count is discarded and only Unit.INSTANCE is
                            // returned.
                            acquire2.executeUpdateDelete();
                            userDataDatabase_Impl2.setTransactionSuccessful();
                        } finally {
                            userDataDatabase_Impl2.endTransaction();
                        }
                    } finally {
                        deleteStatement2.release(acquire2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
