/*
 * Room's database implementation over four user tables: favorites, watch history, reminders and
 * app messages. createOpenHelper connects the schema delegate and identity hash to the SQLite open
 * helper. The delegate calls init on open, which keeps the connection and starts invalidation
 * tracking for those four tables. Each DAO getter builds its implementation once under a lock and
 * returns the cached instance afterwards. clearAllTables deletes all rows in one transaction, then
 * checkpoints and vacuums.
 */
package com.synolix.nnland.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AppMessageDao;
import app.data.dao.AppMessageDao_Impl;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDao_Impl;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDao_Impl;
import app.data.dao.UserHistoryDao;
import app.data.dao.UserHistoryDao_Impl;
import app.db.schema.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of {@link UserDataDatabase} ("media_user.db", schema version 1). */
public final class UserDataDatabase_Impl extends UserDataDatabase {
    private volatile FavoriteDao _favoriteDao;
    private volatile UserHistoryDao _userHistoryDao;
    private volatile ReminderDao _reminderDao;
    /**
     * Declared as MessageDao and filled with an AppMessageDao_Impl, matching the type messageDao
     * returns.
     */
    private volatile app.data.dao.MessageDao _appMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash is compared with the one stored in the file, so the schema on disk
        // must match this database's own schema.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this),
                "1821fa6a4d94379faf2c88a96f51fe11");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /** The registered callbacks, for the schema delegate (Room keeps them in a protected field). */
    public List<? extends Callback> callbacks() {
        // Exposes Room's protected callback list so the schema delegate can reach it.
        return mCallbacks;
    }

    /** Called by the schema delegate when the database opens. */
    public void init(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Observed queries on favorites, history, reminders or messages are invalidated only
        // through these four names.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "favorite", "user_history", "reminder",
                "app_message");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `favorite`");
            db.execSQL("DELETE FROM `user_history`");
            db.execSQL("DELETE FROM `reminder`");
            db.execSQL("DELETE FROM `app_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction closes, a full checkpoint flushes the write-ahead log into the
            // database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is refused inside a transaction, so it runs only when no outer transaction
            // remains open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        typeConvertersMap.put(UserHistoryDao.class, UserHistoryDao_Impl.getRequiredConverters());
        typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
        // Converters are keyed by the MessageDao interface but read from AppMessageDao_Impl, the
        // class that implements it here.
        typeConvertersMap.put(app.data.dao.MessageDao.class, AppMessageDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations; schema changes depend on migrations given to the builder.
        return new ArrayList<>();
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Unlocked check: after the first call this returns without synchronizing.
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDao_Impl(this);
            }
            return _favoriteDao;
        }
    }

    @Override
    public UserHistoryDao historyDao() {
        if (_userHistoryDao != null) {
            return _userHistoryDao;
        }
        synchronized (this) {
            // The check under the lock stops a second thread from replacing an instance another
            // thread has just created.
            if (_userHistoryDao == null) {
                _userHistoryDao = new UserHistoryDao_Impl(this);
            }
            return _userHistoryDao;
        }
    }

    @Override
    public ReminderDao reminderDao() {
        if (_reminderDao != null) {
            return _reminderDao;
        }
        synchronized (this) {
            if (_reminderDao == null) {
                _reminderDao = new ReminderDao_Impl(this);
            }
            return _reminderDao;
        }
    }

    @Override
    public app.data.dao.MessageDao messageDao() {
        if (_appMessageDao != null) {
            return _appMessageDao;
        }
        synchronized (this) {
            if (_appMessageDao == null) {
                // Built from this database on first use. Later calls return this same object.
                _appMessageDao = new AppMessageDao_Impl(this);
            }
            return _appMessageDao;
        }
    }
}
