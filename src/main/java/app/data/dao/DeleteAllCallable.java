package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a shared statement without arguments (a DELETE of a whole table) inside a transaction and
 * hands the statement back on every path.
 */
public final class DeleteAllCallable implements Callable {
    public final RoomDatabase db;
    public final SharedSQLiteStatement statement;

    public DeleteAllCallable(RoomDatabase db, SharedSQLiteStatement statement) {
        this.db = db;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = statement.acquire();
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }
}
