/*
 * Supplies the schema hooks for two Room databases from one class: the constructor used fixes
 * `variant` and `db` together, and every hook switches on `variant`. Case 0 handles the first
 * database's seven tables, and any other value falls to the default branch, which handles the
 * second database's four tables. createAllTables writes the tables, indices and one master-table
 * row. onValidateSchema rebuilds the same shape as TableInfo objects and compares it with what
 * TableInfo.read finds on the connection, while dropAllTables removes the content tables and then
 * notifies callbacks. Because each hook casts `db` according to `variant`, the pairing made in the
 * constructors must hold.
 */
package app.db.schema;

import com.synolix.nnland.data.local.db.AppDatabase_Impl;
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Both fields are final and set only in the two constructors, so one instance answers every hook
 * for a single schema. Any change to a table's SQL in createAllTables needs the matching change to
 * its TableInfo in onValidateSchema, or the comparison there reports a mismatch for databases
 * built from the new SQL.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    // 0 = AppDatabase_Impl schema, 1 = UserDataDatabase_Impl schema
    public final int variant;
    /**
     * Stored as the common RoomDatabase type but cast back to the concrete implementation in each
     * hook. The cast holds because the constructor that sets variant 0 stores an AppDatabase_Impl,
     * and the other constructor stores a UserDataDatabase_Impl.
     */
    public final RoomDatabase db;

    public DatabaseSchemaDelegate(UserDataDatabase_Impl userDataDatabase_Impl) {
        // The value given to the Delegate base is this database's schema version, 1 here against 8
        // for the other database. Room compares it with the version stored in the database file to
        // decide whether migrations must run.
        super(1);
        // Every switch tests only for 0, so 1 reaches the default branch and selects the second
        // schema.
        this.variant = 1;
        this.db = userDataDatabase_Impl;
    }

    /**
     * Runs all DDL for the selected schema on the given connection. Every CREATE uses IF NOT
     * EXISTS, so a second run on a file that already holds some tables leaves those tables
     * unchanged instead of failing. An existing table with a different shape is also kept as it
     * is, and only onValidateSchema would notice the difference.
     */
    @Override // RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                // The three category tables share the same five-column shape keyed by a TEXT id,
                // and onValidateSchema repeats that shape three times, once per table name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `live_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `vod_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `series_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Of the twelve columns only streamId, name, tvArchive and tvArchiveDuration are
                // NOT NULL. The rest accept null, which is why their Column entries in
                // onValidateSchema pass false as the third argument.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `live_stream` (`streamId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER NOT NULL, `directSource` TEXT, `tvArchiveDuration` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                // Each index follows its table because CREATE INDEX needs the table to exist. Its
                // name, column and ordering are mirrored by a TableInfo.Index for live_stream in
                // onValidateSchema, and that index set is part of the comparison.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_live_stream_categoryId` ON `live_stream` (`categoryId`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_live_stream_name` ON `live_stream` (`name`)");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `vod_stream` (`streamId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `rating5` REAL, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, PRIMARY KEY(`streamId`))");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_stream_categoryId` ON `vod_stream` (`categoryId`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_stream_name` ON `vod_stream` (`name`)");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `series_item` (`seriesId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5` REAL, `categoryId` TEXT, PRIMARY KEY(`seriesId`))");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_item_categoryId` ON `series_item` (`categoryId`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_item_name` ON `series_item` (`name`)");
                // Has no CREATE INDEX, so its expected TableInfo carries an empty index set, and
                // every one of its seven columns is NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `series_latest_episode` (`seriesId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `episodeAddedAt` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `seriesLastModified` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                // Created after the content tables in both branches, this table holds the row
                // whose identity hash describes the schema created above.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row for the fixed id, so running createAllTables
                // again overwrites the stored hash instead of failing on the primary key. Each
                // branch writes its own hash value.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1331e62c7e2cf31c9c57ee71612d93cd')");
                return;
            // Reached for variant 1 and for any other non-zero value.
            default:
                // The key spans two columns in the order type, contentId, so the same contentId
                // may appear once for each distinct type. onValidateSchema records this order as
                // key positions 1 and 2.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`type` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `contentId`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `user_history` (`type` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `parentId` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `contentId`))");
                // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are
                // deleted, yet validation still describes id as a plain INTEGER key column at
                // position 1.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `streamId` INTEGER NOT NULL, `channelName` TEXT NOT NULL, `programTitle` TEXT NOT NULL, `programDesc` TEXT, `startMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `createdMs` INTEGER NOT NULL)");
                // This is the only index in the second schema, matching the one-entry index set
                // built for reminder in onValidateSchema.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_startMs` ON `reminder` (`startMs`)");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `app_message` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `actionLabel` TEXT, `actionUrl` TEXT, `receivedAt` INTEGER NOT NULL, `readAt` INTEGER, PRIMARY KEY(`id`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1821fa6a4d94379faf2c88a96f51fe11')");
                return;
        }
    }

    /**
     * Drops only the content tables and leaves room_master_table in place. DROP TABLE IF EXISTS
     * lets the method run on a file where some tables were never created. Callbacks hear about the
     * destructive migration only after every DROP in the branch has run.
     */
    @Override // RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                connection.execSQL("DROP TABLE IF EXISTS `live_category`");
                connection.execSQL("DROP TABLE IF EXISTS `vod_category`");
                connection.execSQL("DROP TABLE IF EXISTS `series_category`");
                connection.execSQL("DROP TABLE IF EXISTS `live_stream`");
                connection.execSQL("DROP TABLE IF EXISTS `vod_stream`");
                connection.execSQL("DROP TABLE IF EXISTS `series_item`");
                connection.execSQL("DROP TABLE IF EXISTS `series_latest_episode`");
                // callbacks() may return null, and then no callback runs. Otherwise each callback
                // gets onDestructiveMigration in list order, on the same connection that just
                // dropped the tables.
                List<? extends RoomDatabase.Callback> list = ((AppDatabase_Impl) this.db).callbacks();
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(connection);
                    }
                }
                return;
            default:
                connection.execSQL("DROP TABLE IF EXISTS `favorite`");
                connection.execSQL("DROP TABLE IF EXISTS `user_history`");
                connection.execSQL("DROP TABLE IF EXISTS `reminder`");
                connection.execSQL("DROP TABLE IF EXISTS `app_message`");
                // Same order as the first branch: the drops finish before the second database's
                // callbacks are notified.
                List<? extends RoomDatabase.Callback> list2 = ((UserDataDatabase_Impl) this.db).callbacks();
                if (list2 != null) {
                    for (RoomDatabase.Callback callback : list2) {
                        callback.onDestructiveMigration(connection);
                    }
                }
                return;
        }
    }

    /**
     * Runs no SQL itself and only forwards the creation event to each registered callback in list
     * order. RoomOpenHelper calls createAllTables before this hook on a new database, so a
     * callback can already use the tables.
     */
    @Override // RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                List<? extends RoomDatabase.Callback> list = ((AppDatabase_Impl) this.db).callbacks();
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(connection);
                    }
                }
                return;
            default:
                List<? extends RoomDatabase.Callback> list2 = ((UserDataDatabase_Impl) this.db).callbacks();
                if (list2 != null) {
                    for (RoomDatabase.Callback callback : list2) {
                        callback.onCreate(connection);
                    }
                }
                return;
        }
    }

    /**
     * In both branches the implementation's init receives the connection before any callback's
     * onOpen runs, so every callback sees the database after that step.
     */
    @Override // RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                ((AppDatabase_Impl) this.db).init(connection);
                // A null list skips the callbacks, but init has already been called by this point.
                List<? extends RoomDatabase.Callback> list = ((AppDatabase_Impl) this.db).callbacks();
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(connection);
                    }
                }
                return;
            default:
                ((UserDataDatabase_Impl) this.db).init(connection);
                List<? extends RoomDatabase.Callback> list2 = ((UserDataDatabase_Impl) this.db).callbacks();
                if (list2 != null) {
                    for (RoomDatabase.Callback callback : list2) {
                        callback.onOpen(connection);
                    }
                }
                return;
        }
    }

    /**
     * Both branches make the same call, so the variant does not change behavior here.
     * DBUtil.dropFtsSyncTriggers removes Room's full-text-search sync triggers from the connection
     * before migration steps run.
     */
    @Override // RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    /**
     * For each table it builds the expected TableInfo from hard-coded columns and index sets,
     * reads the actual one with TableInfo.read, and compares them with equals. Tables are checked
     * in the order createAllTables creates them, and the method returns at the first mismatch, so
     * later tables are not examined. A successful result with a null message comes back only when
     * the last table of the branch also matches.
     */
    @Override // RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                // The initial capacity equals the table's column count: five here, and likewise 12
                // for live_stream, 10 for vod_stream and 13 for series_item.
                HashMap hashMap = new HashMap(5);
                // The fourth Column argument is the column's position in the primary key: 1 for
                // the only key column, 0 for a column outside the key. The third argument is true
                // exactly where createAllTables declares NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // name is TEXT and NOT NULL but outside the key, so it takes true and 0.
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                hashMap.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
                // For every table the first set (foreign keys) stays empty, and the second set lists
                // the table's indices. A table without CREATE INDEX statements therefore gets two empty sets.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo contentType = new TableInfo("live_category", hashMap, hashSet, hashSet2);
                // TableInfo.read inspects the table as it exists on this connection. The whole
                // result, including columns, foreign keys and indices, is then compared with the
                // expected object.
                TableInfo contentTypeRead = TableInfo.read(connection, "live_category");
                if (!contentType.equals(contentTypeRead)) {
                    // The message gives the table name, then its entity class, then the expected
                    // and the found TableInfo as strings, so both shapes can be compared side by
                    // side.
                    return new RoomOpenHelper.ValidationResult(false, "live_category(com.synolix.nnland.data.local.db.entities.LiveCategory).\n Expected:\n" + contentType + "\n Found:\n" + contentTypeRead);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                hashMap2.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap2.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo contentType2 = new TableInfo("vod_category", hashMap2, hashSet3, hashSet4);
                TableInfo contentTypeRead2 = TableInfo.read(connection, "vod_category");
                if (!contentType2.equals(contentTypeRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "vod_category(com.synolix.nnland.data.local.db.entities.VodCategory).\n Expected:\n" + contentType2 + "\n Found:\n" + contentTypeRead2);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                hashMap3.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap3.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo contentType3 = new TableInfo("series_category", hashMap3, hashSet5, hashSet6);
                TableInfo contentTypeRead3 = TableInfo.read(connection, "series_category");
                if (!contentType3.equals(contentTypeRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "series_category(com.synolix.nnland.data.local.db.entities.SeriesCategory).\n Expected:\n" + contentType3 + "\n Found:\n" + contentTypeRead3);
                }
                HashMap hashMap4 = new HashMap(12);
                hashMap4.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, 1));
                // num has no NOT NULL in the live_stream DDL, so its third argument is false. A
                // column created as NOT NULL would read back differently and fail the equals
                // check.
                hashMap4.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
                hashMap4.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
                hashMap4.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
                hashMap4.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
                hashMap4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap4.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
                hashMap4.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", true, 0, null, 1));
                hashMap4.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
                hashMap4.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                // Capacity 2 matches the two CREATE INDEX statements for live_stream. Each Index
                // is non-unique, covers one column with ASC order, and so matches a plain CREATE
                // INDEX with no UNIQUE and no explicit direction.
                HashSet hashSet8 = new HashSet(2);
                hashSet8.add(new TableInfo.Index("index_live_stream_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                hashSet8.add(new TableInfo.Index("index_live_stream_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                TableInfo contentType4 = new TableInfo("live_stream", hashMap4, hashSet7, hashSet8);
                TableInfo contentTypeRead4 = TableInfo.read(connection, "live_stream");
                if (!contentType4.equals(contentTypeRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "live_stream(com.synolix.nnland.data.local.db.entities.LiveStream).\n Expected:\n" + contentType4 + "\n Found:\n" + contentTypeRead4);
                }
                HashMap hashMap5 = new HashMap(10);
                hashMap5.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, 1));
                hashMap5.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
                hashMap5.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
                hashMap5.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                // rating5 is declared REAL in createAllTables, so its expected type here is REAL
                // as well, the only non-TEXT, non-INTEGER type in this table.
                hashMap5.put("rating5", new TableInfo.Column("rating5", "REAL", false, 0, null, 1));
                hashMap5.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
                hashMap5.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap5.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(2);
                hashSet10.add(new TableInfo.Index("index_vod_stream_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                hashSet10.add(new TableInfo.Index("index_vod_stream_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                TableInfo contentType5 = new TableInfo("vod_stream", hashMap5, hashSet9, hashSet10);
                TableInfo contentTypeRead5 = TableInfo.read(connection, "vod_stream");
                if (!contentType5.equals(contentTypeRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, "vod_stream(com.synolix.nnland.data.local.db.entities.VodStream).\n Expected:\n" + contentType5 + "\n Found:\n" + contentTypeRead5);
                }
                // Of the thirteen series_item columns only seriesId and name are NOT NULL, so only
                // they pass true.
                HashMap hashMap6 = new HashMap(13);
                hashMap6.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                hashMap6.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
                hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap6.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                hashMap6.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
                hashMap6.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
                hashMap6.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
                hashMap6.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
                hashMap6.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
                hashMap6.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
                hashMap6.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                hashMap6.put("rating5", new TableInfo.Column("rating5", "REAL", false, 0, null, 1));
                hashMap6.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(2);
                hashSet12.add(new TableInfo.Index("index_series_item_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                hashSet12.add(new TableInfo.Index("index_series_item_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                TableInfo contentType6 = new TableInfo("series_item", hashMap6, hashSet11, hashSet12);
                TableInfo contentTypeRead6 = TableInfo.read(connection, "series_item");
                if (!contentType6.equals(contentTypeRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, "series_item(com.synolix.nnland.data.local.db.entities.SeriesItem).\n Expected:\n" + contentType6 + "\n Found:\n" + contentTypeRead6);
                }
                // All seven series_latest_episode columns are INTEGER NOT NULL with seriesId as
                // the sole key, and the table has no indices.
                HashMap hashMap7 = new HashMap(7);
                hashMap7.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                hashMap7.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, 1));
                hashMap7.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
                hashMap7.put("episodeAddedAt", new TableInfo.Column("episodeAddedAt", "INTEGER", true, 0, null, 1));
                hashMap7.put("episodeCount", new TableInfo.Column("episodeCount", "INTEGER", true, 0, null, 1));
                hashMap7.put("seriesLastModified", new TableInfo.Column("seriesLastModified", "INTEGER", true, 0, null, 1));
                hashMap7.put("computedAt", new TableInfo.Column("computedAt", "INTEGER", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo contentType7 = new TableInfo("series_latest_episode", hashMap7, hashSet13, hashSet14);
                TableInfo contentTypeRead7 = TableInfo.read(connection, "series_latest_episode");
                // The first schema's last table decides the result inline. A mismatch returns the
                // failure message, and a match returns ValidationResult(true, null), which is
                // reached only after all seven tables have matched.
                return !contentType7.equals(contentTypeRead7) ? new RoomOpenHelper.ValidationResult(false, "series_latest_episode(com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode).\n Expected:\n" + contentType7 + "\n Found:\n" + contentTypeRead7) : new RoomOpenHelper.ValidationResult(true, null);
            default:
                // The second schema's checks run in the same order as its CREATE statements:
                // favorite, user_history, reminder, app_message.
                HashMap hashMap8 = new HashMap(3);
                hashMap8.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                // contentId takes key position 2 because it comes second in PRIMARY KEY(`type`,
                // `contentId`). Swapping positions 1 and 2 here, or the key order in the DDL,
                // would make the comparison fail.
                hashMap8.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, 1));
                hashMap8.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo contentType8 = new TableInfo("favorite", hashMap8, hashSet15, hashSet16);
                TableInfo contentTypeRead8 = TableInfo.read(connection, "favorite");
                if (!contentType8.equals(contentTypeRead8)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite(com.synolix.nnland.data.local.db.entities.Favorite).\n Expected:\n" + contentType8 + "\n Found:\n" + contentTypeRead8);
                }
                HashMap hashMap9 = new HashMap(7);
                hashMap9.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                hashMap9.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, 1));
                // parentId is the only nullable column in user_history, matching the DDL where it
                // alone lacks NOT NULL.
                hashMap9.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
                hashMap9.put("positionMs", new TableInfo.Column("positionMs", "INTEGER", true, 0, null, 1));
                hashMap9.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
                hashMap9.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                hashMap9.put("lastPlayedAt", new TableInfo.Column("lastPlayedAt", "INTEGER", true, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo contentType9 = new TableInfo("user_history", hashMap9, hashSet17, hashSet18);
                TableInfo contentTypeRead9 = TableInfo.read(connection, "user_history");
                if (!contentType9.equals(contentTypeRead9)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_history(com.synolix.nnland.data.local.db.entities.UserHistory).\n Expected:\n" + contentType9 + "\n Found:\n" + contentTypeRead9);
                }
                HashMap hashMap10 = new HashMap(8);
                // The AUTOINCREMENT id is still described as INTEGER, NOT NULL and key position 1;
                // AUTOINCREMENT has no field of its own in the Column.
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, 1));
                hashMap10.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0, null, 1));
                hashMap10.put("programTitle", new TableInfo.Column("programTitle", "TEXT", true, 0, null, 1));
                hashMap10.put("programDesc", new TableInfo.Column("programDesc", "TEXT", false, 0, null, 1));
                hashMap10.put("startMs", new TableInfo.Column("startMs", "INTEGER", true, 0, null, 1));
                hashMap10.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
                hashMap10.put("createdMs", new TableInfo.Column("createdMs", "INTEGER", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(1);
                // reminder's single index on startMs is non-unique and ascending, matching its
                // CREATE INDEX.
                hashSet20.add(new TableInfo.Index("index_reminder_startMs", false, Arrays.asList("startMs"), Arrays.asList("ASC")));
                TableInfo contentType10 = new TableInfo("reminder", hashMap10, hashSet19, hashSet20);
                TableInfo contentTypeRead10 = TableInfo.read(connection, "reminder");
                if (!contentType10.equals(contentTypeRead10)) {
                    return new RoomOpenHelper.ValidationResult(false, "reminder(com.synolix.nnland.data.local.db.entities.Reminder).\n Expected:\n" + contentType10 + "\n Found:\n" + contentTypeRead10);
                }
                HashMap hashMap11 = new HashMap(7);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap11.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                hashMap11.put("actionLabel", new TableInfo.Column("actionLabel", "TEXT", false, 0, null, 1));
                hashMap11.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, 1));
                hashMap11.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
                hashMap11.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                HashSet hashSet22 = new HashSet(0);
                TableInfo contentType11 = new TableInfo("app_message", hashMap11, hashSet21, hashSet22);
                TableInfo contentTypeRead11 = TableInfo.read(connection, "app_message");
                // As the last table of the second schema, app_message decides the final result:
                // success with a null message only if all four tables matched.
                return !contentType11.equals(contentTypeRead11) ? new RoomOpenHelper.ValidationResult(false, "app_message(com.synolix.nnland.data.local.db.entities.AppMessage).\n Expected:\n" + contentType11 + "\n Found:\n" + contentTypeRead11) : new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Pairs the first schema, variant 0, with its database object, so every cast to
     * AppDatabase_Impl in the case 0 branches holds.
     */
    public DatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Version 8 is the first database's schema version, kept separate from the second
        // database's version 1.
        super(8);
        this.variant = 0;
        this.db = appDatabase_Impl;
    }
}
