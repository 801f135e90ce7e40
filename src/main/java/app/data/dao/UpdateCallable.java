package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the markRead statement: readAt (itemId) with index 1, the message id (status) with index 2.
 */
public final class UpdateCallable implements Callable {

    public final AppMessageDao_Impl holder;
    public final long itemId;
    public final int status;

    public UpdateCallable(AppMessageDao_Impl holder, long itemId, int status) {
        this.holder = holder;
        this.itemId = itemId;
        this.status = status;
    }

    @Override
    public final Object call() {
        AppMessageDao_Impl holder = this.holder;
        SharedSQLiteStatement statement = holder.markReadStatement;
        RoomDatabase roomDatabase = holder.db;
        SupportSQLiteStatement acquire = statement.acquire();
        acquire.bindLong(1, this.itemId);
        acquire.bindLong(2, this.status);
        try {
            // Binding happens before beginTransaction() and outside its try. The outer finally still hands
            // acquire back through release() if beginTransaction() or executeUpdateDelete() throws.
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
