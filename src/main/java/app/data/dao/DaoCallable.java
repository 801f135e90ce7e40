/*
 * Runs one Room DAO operation per instance as a Callable: kind picks a branch, which casts owner
 * to the matching DAO implementation and argument to an entity, a List of entities or a
 * RoomSQLiteQuery. Write branches go through the DAO's insertAdapter inside a transaction on its
 * db and return either the new row id or Unit.INSTANCE. Read branches run the query through
 * DBUtil.query, look up columns by name and map each row into a new entity in an ArrayList.
 * Depending on kind, read queries are released either at the end of call() or later in finalize().
 */
package app.data.dao;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synolix.nnland.data.local.db.entities.AppMessage;
import com.synolix.nnland.data.local.db.entities.Favorite;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.data.local.db.entities.Reminder;
import com.synolix.nnland.data.local.db.entities.SeriesCategory;
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode;
import com.synolix.nnland.data.local.db.entities.UserHistory;
import com.synolix.nnland.data.local.db.entities.VodCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DaoCallable implements Callable {

    // Selects which DAO operation call() performs.
    public final int kind;
    /**
     * The DAO implementation whose db and insertAdapter the chosen branch uses. Its class has to
     * match kind because each branch casts it directly; for example, a FavoriteDao_Impl with kind
     * 0 throws ClassCastException before any database work.
     */
    public final Object owner;
    /**
     * An entity for single inserts, a List for insertAll() branches or a RoomSQLiteQuery for read
     * branches. In write kinds this cast runs inside the transaction's try, so a mismatch still
     * reaches endTransaction() without setTransactionSuccessful().
     */
    public final Object argument;

    /**
     * Parameters arrive as owner, argument, kind, which is not the field order. Nothing is
     * validated here, so a bad combination fails only when call() runs.
     */
    public DaoCallable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Each case is its own block, so local names such as roomDatabase, query and arrayList can
        // be reused across cases without clashing.
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 inserts one AppMessage and hands back the id that executeInsert()
                    // reports.
                    AppMessageDao_Impl messageDao = (AppMessageDao_Impl) this.owner;
                    RoomDatabase roomDatabase = messageDao.db;
                    // beginTransaction() runs before the try, so endTransaction() is not reached if beginTransaction() itself throws. setTransactionSuccessful()
                    // runs only when the insert returned normally, and endTransaction() runs in every other
                    // case too.
                    roomDatabase.beginTransaction();
                    // Declared outside the try so the value can still be returned after the outer
                    // finally has ended the transaction.
                    Long rowId;
                    try {
                        MultiEntityInsertAdapter insertAdapter = messageDao.insertAdapter;
                        AppMessage appMessage = (AppMessage) this.argument;
                        // The inner finally hands acquire back through release() even when binding or
                        // executeInsert() throws, and it does so before setTransactionSuccessful() or endTransaction() run.
                        SupportSQLiteStatement acquire = insertAdapter.acquire();
                        long insertedId;
                        try {
                            insertAdapter.bind(acquire, appMessage);
                            // The long from executeInsert() is boxed into rowId, so kinds 0 and 6 return a
                            // Long rather than Unit.INSTANCE.
                            insertedId = acquire.executeInsert();
                        } finally {
                            insertAdapter.release(acquire);
                        }
                        rowId = insertedId;
                        // This is reached only after release() has returned, so a failure in
                        // release() also leaves the transaction unmarked.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    // Returned only after endTransaction() has run, so the caller gets the id once
                    // the transaction bracket is closed.
                    return rowId;
                }
            case 1:
                {
                    // Kind 1 reads AppMessage rows. DBUtil.query gets false for maybeCopy and no
                    // CancellationSignal, so the live cursor is mapped directly and the read
                    // cannot be cancelled.
                    Cursor query = DBUtil.query(((AppMessageDao_Impl) this.owner).db, (RoomSQLiteQuery) this.argument, false, null);
                    ArrayList arrayList;
                    try {
                        // Columns are found by name, so their order in the SELECT does not matter,
                        // but a result missing any of these seven names throws
                        // IllegalArgumentException before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(query, "body");
                        int actionLabelIndex = CursorUtil.getColumnIndexOrThrow(query, "actionLabel");
                        int actionUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "actionUrl");
                        int receivedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "receivedAt");
                        int readAtIndex = CursorUtil.getColumnIndexOrThrow(query, "readAt");
                        // Sized to the row count up front; an empty result gives an empty list,
                        // never null.
                        arrayList = new ArrayList<>(query.getCount());
                        // moveToNext() starts before the first row, so each row is visited exactly
                        // once, in cursor order.
                        while (query.moveToNext()) {
                            int id = query.getInt(idIndex);
                            String title = query.getString(titleIndex);
                            String body = query.getString(bodyIndex);
                            // actionLabel, actionUrl and readAt are checked with isNull() so that
                            // SQL NULL becomes Java null; title and body go straight through
                            // getString() without that check.
                            boolean actionLabelNull = query.isNull(actionLabelIndex);
                            Long readAt = null;
                            String actionLabel = actionLabelNull ? null : query.getString(actionLabelIndex);
                            String actionUrl = query.isNull(actionUrlIndex) ? null : query.getString(actionUrlIndex);
                            long receivedAt = query.getLong(receivedAtIndex);
                            // readAt stays null unless the column holds a value; for example, a
                            // row with readAt NULL and receivedAt 1000 produces an AppMessage
                            // whose last two arguments are 1000 and null.
                            if (!query.isNull(readAtIndex)) {
                                readAt = query.getLong(readAtIndex);
                            }
                            // Arguments are passed in the order id, title, body, actionLabel,
                            // actionUrl, receivedAt, readAt, matching the reads above.
                            arrayList.add(new AppMessage(id, title, body, actionLabel, actionUrl, receivedAt, readAt));
                        }
                    } finally {
                        // Closed even when a column lookup or row mapping throws, so the cursor
                        // never outlives call().
                        query.close();
                    }
                    return arrayList;
                }
            case 2:
                {
                    // Kind 2 inserts one Favorite in its own transaction; the id from
                    // executeInsert() is dropped.
                    FavoriteDao_Impl favoriteDao = (FavoriteDao_Impl) this.owner;
                    RoomDatabase roomDatabase = favoriteDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        MultiEntityInsertAdapter insertAdapter = favoriteDao.insertAdapter;
                        Favorite favorite = (Favorite) this.argument;
                        SupportSQLiteStatement acquire = insertAdapter.acquire();
                        try {
                            insertAdapter.bind(acquire, favorite);
                            acquire.executeInsert();
                        } finally {
                            insertAdapter.release(acquire);
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    // Single inserts without a row id return Unit.INSTANCE as their result.
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 bulk-inserts the List of LiveCategory entries passed as argument.
                    LiveCategoryDao_Impl liveCategoryDao = (LiveCategoryDao_Impl) this.owner;
                    RoomDatabase roomDatabase = liveCategoryDao.db;
                    // The whole list goes to insertAll() inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. A failure on any
                    // element skips setTransactionSuccessful() for the entire list.
                    roomDatabase.beginTransaction();
                    try {
                        // The cast is to a raw List, so this line does not check the element
                        // types.
                        liveCategoryDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 reads LiveCategory rows; id, name, parentId, sortOrder and isAdult
                    // must all be present in the result.
                    RoomDatabase appDatabase = ((LiveCategoryDao_Impl) this.owner).db;
                    RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                    // The cursor is opened with the same no-copy, no-cancellation arguments as
                    // kind 1.
                    Cursor query = DBUtil.query(appDatabase, roomQuery, false, null);
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentId");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                        int isAdultIndex = CursorUtil.getColumnIndexOrThrow(query, "isAdult");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(idIndex);
                            String name = query.getString(nameIndex);
                            int parentId = query.getInt(parentIdIndex);
                            int sortOrder = query.getInt(sortOrderIndex);
                            // isAdult is stored as an integer and any non-zero value counts as
                            // true, so 1 or 2 give true and only 0 gives false.
                            boolean isAdult = query.getInt(isAdultIndex) != 0;
                            arrayList.add(new LiveCategory(id, name, parentId, sortOrder, isAdult));
                        }
                    } finally {
                        query.close();
                        // release() follows close() in the same finally, so this query is not held for
                        // finalize() as in kinds 1 and 7.
                        roomQuery.release();
                    }
                    return arrayList;
                }
            case 5:
                {
                    // Kind 5 runs the same bracketed insertAll() as kind 3, but through the
                    // LiveStream DAO's adapter.
                    LiveStreamDao_Impl batchInsertDao = (LiveStreamDao_Impl) this.owner;
                    RoomDatabase roomDatabase = batchInsertDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        batchInsertDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6 repeats the steps of kind 0 for one Reminder and returns the Long
                    // from executeInsert().
                    ReminderDao_Impl reminderDao = (ReminderDao_Impl) this.owner;
                    RoomDatabase roomDatabase = reminderDao.db;
                    roomDatabase.beginTransaction();
                    Long rowId;
                    try {
                        MultiEntityInsertAdapter insertAdapter = reminderDao.insertAdapter;
                        Reminder reminder = (Reminder) this.argument;
                        SupportSQLiteStatement acquire = insertAdapter.acquire();
                        long insertedId;
                        try {
                            insertAdapter.bind(acquire, reminder);
                            insertedId = acquire.executeInsert();
                        } finally {
                            insertAdapter.release(acquire);
                        }
                        rowId = insertedId;
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return rowId;
                }
            case 7:
                {
                    // Kind 7 reads Reminder rows; all eight named columns must be present, or the
                    // lookup throws before any row is mapped.
                    Cursor query = DBUtil.query(((ReminderDao_Impl) this.owner).db, (RoomSQLiteQuery) this.argument, false, null);
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int streamIdIndex = CursorUtil.getColumnIndexOrThrow(query, "streamId");
                        int channelNameIndex = CursorUtil.getColumnIndexOrThrow(query, "channelName");
                        int programTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "programTitle");
                        int programDescIndex = CursorUtil.getColumnIndexOrThrow(query, "programDesc");
                        int startMsIndex = CursorUtil.getColumnIndexOrThrow(query, "startMs");
                        int durationMsIndex = CursorUtil.getColumnIndexOrThrow(query, "durationMs");
                        int createdMsIndex = CursorUtil.getColumnIndexOrThrow(query, "createdMs");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // The id is read as a long here, while the AppMessage id in kind 1 is
                            // read as an int.
                            long id = query.getLong(idIndex);
                            int streamId = query.getInt(streamIdIndex);
                            String channelName = query.getString(channelNameIndex);
                            String programTitle = query.getString(programTitleIndex);
                            // programDesc is the only column in this branch checked for NULL;
                            // channelName and programTitle go straight through getString().
                            String programDesc = query.isNull(programDescIndex) ? null : query.getString(programDescIndex);
                            // startMs, durationMs and createdMs are read as separate longs and
                            // passed on unchanged; nothing here combines them.
                            long startMs = query.getLong(startMsIndex);
                            long durationMs = query.getLong(durationMsIndex);
                            long createdMs = query.getLong(createdMsIndex);
                            arrayList.add(new Reminder(id, streamId, channelName, programTitle, programDesc, startMs, durationMs, createdMs));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
            case 8:
                {
                    // Kind 8 bulk-inserts the SeriesCategory List with the same transaction
                    // bracket as kind 3.
                    SeriesCategoryDao_Impl seriesCategoryDao = (SeriesCategoryDao_Impl) this.owner;
                    RoomDatabase roomDatabase = seriesCategoryDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        seriesCategoryDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Kind 9 uses the same five columns and the same mapping as kind 4, but each
                    // row becomes a SeriesCategory.
                    RoomDatabase appDatabase = ((SeriesCategoryDao_Impl) this.owner).db;
                    RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                    Cursor query = DBUtil.query(appDatabase, roomQuery, false, null);
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentId");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                        int isAdultIndex = CursorUtil.getColumnIndexOrThrow(query, "isAdult");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(idIndex);
                            String name = query.getString(nameIndex);
                            int parentId = query.getInt(parentIdIndex);
                            int sortOrder = query.getInt(sortOrderIndex);
                            // The same non-zero rule as kind 4 applies: only 0 maps to false.
                            boolean isAdult = query.getInt(isAdultIndex) != 0;
                            arrayList.add(new SeriesCategory(id, name, parentId, sortOrder, isAdult));
                        }
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                    return arrayList;
                }
            case 10:
                {
                    // Kind 10 bulk-inserts the List through the SeriesItem DAO's adapter under one
                    // transaction.
                    SeriesItemDao_Impl bulkInsertDao = (SeriesItemDao_Impl) this.owner;
                    RoomDatabase roomDatabase = bulkInsertDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        bulkInsertDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Kind 11 bulk-inserts SeriesLatestEpisode entries under one transaction.
                    SeriesLatestEpisodeDao_Impl seriesLatestEpisodeDao = (SeriesLatestEpisodeDao_Impl) this.owner;
                    RoomDatabase roomDatabase = seriesLatestEpisodeDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        seriesLatestEpisodeDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Kind 12 reads SeriesLatestEpisode rows; every column is numeric and none is
                    // checked for NULL.
                    RoomDatabase appDatabase = ((SeriesLatestEpisodeDao_Impl) this.owner).db;
                    RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                    Cursor query = DBUtil.query(appDatabase, roomQuery, false, null);
                    ArrayList arrayList;
                    try {
                        // All seven column indexes are resolved before the loop; a result lacking
                        // any of them throws IllegalArgumentException and returns nothing.
                        int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                        int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
                        int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
                        int episodeAddedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "episodeAddedAt");
                        int episodeCountIndex = CursorUtil.getColumnIndexOrThrow(query, "episodeCount");
                        int seriesLastModifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "seriesLastModified");
                        int computedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "computedAt");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            int seriesId = query.getInt(seriesIdIndex);
                            int season = query.getInt(seasonIndex);
                            int episode = query.getInt(episodeIndex);
                            // episodeAddedAt, seriesLastModified and computedAt are read as longs
                            // and the other four as ints, in the order the constructor below
                            // receives them.
                            long episodeAddedAt = query.getLong(episodeAddedAtIndex);
                            int episodeCount = query.getInt(episodeCountIndex);
                            long seriesLastModified = query.getLong(seriesLastModifiedIndex);
                            long computedAt = query.getLong(computedAtIndex);
                            arrayList.add(new SeriesLatestEpisode(seriesId, season, episode, episodeAddedAt, episodeCount, seriesLastModified, computedAt));
                        }
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                    return arrayList;
                }
            case 13:
                {
                    // Kind 13 inserts one UserHistory entry with the same acquire, bind and
                    // release steps as kind 2, and returns Unit.INSTANCE.
                    UserHistoryDao_Impl historyDao = (UserHistoryDao_Impl) this.owner;
                    RoomDatabase roomDatabase = historyDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        MultiEntityInsertAdapter insertAdapter = historyDao.insertAdapter;
                        UserHistory userHistory = (UserHistory) this.argument;
                        SupportSQLiteStatement acquire = insertAdapter.acquire();
                        try {
                            insertAdapter.bind(acquire, userHistory);
                            acquire.executeInsert();
                        } finally {
                            insertAdapter.release(acquire);
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Kind 14 bulk-inserts VodCategory entries under one transaction.
                    VodCategoryDao_Impl vodCategoryDao = (VodCategoryDao_Impl) this.owner;
                    RoomDatabase roomDatabase = vodCategoryDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        vodCategoryDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Kind 15 uses the same column lookup and mapping as kinds 4 and 9 and
                    // produces VodCategory objects.
                    RoomDatabase appDatabase = ((VodCategoryDao_Impl) this.owner).db;
                    RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                    Cursor query = DBUtil.query(appDatabase, roomQuery, false, null);
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentId");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                        int isAdultIndex = CursorUtil.getColumnIndexOrThrow(query, "isAdult");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(idIndex);
                            String name = query.getString(nameIndex);
                            int parentId = query.getInt(parentIdIndex);
                            int sortOrder = query.getInt(sortOrderIndex);
                            boolean isAdult = query.getInt(isAdultIndex) != 0;
                            arrayList.add(new VodCategory(id, name, parentId, sortOrder, isAdult));
                        }
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                    return arrayList;
                }
            // Every kind outside 0 to 15, negatives included, ends up here as a vod_stream list
            // insert.
            default:
                {
                    // owner must be a VodStreamDao_Impl and argument a List. Any other owner
                    // throws ClassCastException here, before a transaction begins.
                    VodStreamDao_Impl listInsertDao = (VodStreamDao_Impl) this.owner;
                    RoomDatabase roomDatabase = listInsertDao.db;
                    roomDatabase.beginTransaction();
                    try {
                        listInsertDao.insertAdapter.insertAll((List) this.argument);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    // The queries of cases 1 and 7 are not released after each call, only here.
    @Override
    public void finalize() throws Throwable {
        // Each case returns straight after release(), so kinds 1 and 7 skip super.finalize();
        // every other kind only delegates to Object's finalize().
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 7:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
