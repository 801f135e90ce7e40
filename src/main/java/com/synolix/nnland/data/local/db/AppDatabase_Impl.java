/*
 * Room's database implementation over seven catalog tables: live, movie and series categories,
 * live and movie streams, series items and the latest series episodes. createOpenHelper wires the
 * schema delegate and identity hash into the SQLite open helper. The delegate calls init once the
 * database opens, which stores the connection and starts invalidation tracking over the listed
 * tables. Each DAO getter creates its implementation once on first use and returns that same
 * instance afterwards. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.synolix.nnland.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveCategoryDao_Impl;
import app.data.dao.LiveStreamDao;
import app.data.dao.LiveStreamDao_Impl;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.SeriesCategoryDao_Impl;
import app.data.dao.SeriesItemDao;
import app.data.dao.SeriesItemDao_Impl;
import app.data.dao.SeriesLatestEpisodeDao;
import app.data.dao.SeriesLatestEpisodeDao_Impl;
import app.data.dao.VodCategoryDao;
import app.data.dao.VodCategoryDao_Impl;
import app.data.dao.VodStreamDao;
import app.data.dao.VodStreamDao_Impl;
import app.db.schema.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of {@link AppDatabase} ("media.db", schema version 8). */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked first check in the getters see either null or a fully built DAO,
     * never a half-built one.
     */
    private volatile LiveCategoryDao _liveCategoryDao;
    private volatile VodCategoryDao _vodCategoryDao;
    private volatile SeriesCategoryDao _seriesCategoryDao;
    private volatile LiveStreamDao _liveStreamDao;
    private volatile VodStreamDao _vodStreamDao;
    private volatile SeriesItemDao _seriesItemDao;
    private volatile SeriesLatestEpisodeDao _seriesLatestEpisodeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper drives opening through the delegate. It also compares this identity hash
        // with the one stored in the database file to detect a schema mismatch.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this),
                "1331e62c7e2cf31c9c57ee71612d93cd");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        // The factory comes from the configuration, so the SQLite backend is whatever the database
        // builder supplied.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /** The registered callbacks, for the schema delegate (Room keeps them in a protected field). */
    public List<? extends Callback> callbacks() {
        return mCallbacks;
    }

    /** Called by the schema delegate when the database opens. */
    public void init(SupportSQLiteDatabase db) {
        // The connection is stored first, then invalidation tracking starts on that same
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the tables named here notify observing queries of changes. A table left out of this
        // list would never refresh its observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "live_category", "vod_category",
                "series_category", "live_stream", "vod_stream", "series_item", "series_latest_episode");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so a failure partway leaves every table as
            // it was.
            super.beginTransaction();
            db.execSQL("DELETE FROM `live_category`");
            db.execSQL("DELETE FROM `vod_category`");
            db.execSQL("DELETE FROM `series_category`");
            db.execSQL("DELETE FROM `live_stream`");
            db.execSQL("DELETE FROM `vod_stream`");
            db.execSQL("DELETE FROM `series_item`");
            db.execSQL("DELETE FROM `series_latest_episode`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends and copies the write-ahead log back into the main
            // file before compacting.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller still holds an outer
            // transaction, compaction is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // For each DAO, the converter classes it needs. Room checks these against the converters
        // given to the builder.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(LiveCategoryDao.class, LiveCategoryDao_Impl.getRequiredConverters());
        typeConvertersMap.put(VodCategoryDao.class, VodCategoryDao_Impl.getRequiredConverters());
        typeConvertersMap.put(SeriesCategoryDao.class, SeriesCategoryDao_Impl.getRequiredConverters());
        typeConvertersMap.put(LiveStreamDao.class, LiveStreamDao_Impl.getRequiredConverters());
        typeConvertersMap.put(VodStreamDao.class, VodStreamDao_Impl.getRequiredConverters());
        typeConvertersMap.put(SeriesItemDao.class, SeriesItemDao_Impl.getRequiredConverters());
        typeConvertersMap.put(SeriesLatestEpisodeDao.class, SeriesLatestEpisodeDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs, so this set is empty.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so any version change relies on migrations given to the builder.
        return new ArrayList<>();
    }

    @Override
    public LiveCategoryDao liveCategoryDao() {
        // Fast path that skips the lock once the DAO exists.
        if (_liveCategoryDao != null) {
            return _liveCategoryDao;
        }
        // The null check is repeated under the lock, so two threads racing here still create only
        // one instance.
        synchronized (this) {
            if (_liveCategoryDao == null) {
                _liveCategoryDao = new LiveCategoryDao_Impl(this);
            }
            return _liveCategoryDao;
        }
    }

    @Override
    public VodCategoryDao vodCategoryDao() {
        if (_vodCategoryDao != null) {
            return _vodCategoryDao;
        }
        synchronized (this) {
            if (_vodCategoryDao == null) {
                _vodCategoryDao = new VodCategoryDao_Impl(this);
            }
            return _vodCategoryDao;
        }
    }

    @Override
    public SeriesCategoryDao seriesCategoryDao() {
        if (_seriesCategoryDao != null) {
            return _seriesCategoryDao;
        }
        synchronized (this) {
            if (_seriesCategoryDao == null) {
                _seriesCategoryDao = new SeriesCategoryDao_Impl(this);
            }
            return _seriesCategoryDao;
        }
    }

    @Override
    public LiveStreamDao liveStreamDao() {
        if (_liveStreamDao != null) {
            return _liveStreamDao;
        }
        synchronized (this) {
            if (_liveStreamDao == null) {
                // The DAO receives this database to run its queries on.
                _liveStreamDao = new LiveStreamDao_Impl(this);
            }
            return _liveStreamDao;
        }
    }

    @Override
    public VodStreamDao vodStreamDao() {
        if (_vodStreamDao != null) {
            return _vodStreamDao;
        }
        synchronized (this) {
            if (_vodStreamDao == null) {
                _vodStreamDao = new VodStreamDao_Impl(this);
            }
            return _vodStreamDao;
        }
    }

    @Override
    public SeriesItemDao seriesItemDao() {
        if (_seriesItemDao != null) {
            return _seriesItemDao;
        }
        synchronized (this) {
            if (_seriesItemDao == null) {
                _seriesItemDao = new SeriesItemDao_Impl(this);
            }
            return _seriesItemDao;
        }
    }

    @Override
    public SeriesLatestEpisodeDao seriesLatestEpisodeDao() {
        if (_seriesLatestEpisodeDao != null) {
            return _seriesLatestEpisodeDao;
        }
        synchronized (this) {
            if (_seriesLatestEpisodeDao == null) {
                // Same once-only creation as the other getters, for the latest-episode table.
                _seriesLatestEpisodeDao = new SeriesLatestEpisodeDao_Impl(this);
            }
            return _seriesLatestEpisodeDao;
        }
    }
}
