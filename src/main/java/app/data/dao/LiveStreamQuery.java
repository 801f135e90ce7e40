/*
 * Runs one prepared live_stream query when called and turns its cursor into the result for its
 * kind. A LiveStreamDao get or search method builds the bound query and passes a new instance,
 * with a CancellationSignal, to E.e_2.F. Every branch reads the dao's db, opens the cursor through
 * DBUtil.query, maps the rows, and in finally closes the cursor and releases the query. The
 * release at the end of call() means one instance serves one execution. The list kinds find
 * columns by name; kinds 2 and 3 read them by position, so the SQL's column order matters there.
 */
package app.data.dao;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import com.synolix.nnland.data.local.db.entities.LiveStream;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared live_stream query when called and maps the cursor by kind. Kind 2 gives an
 * Integer, 3 a list of CategoryCount, 5 a single LiveStream or null, and every other kind a list
 * of LiveStream. Every branch queries the dao's database.
 */
public final class LiveStreamQuery implements Callable {

    // Selects which result mapping call() performs.
    public final int kind;

    // Only its db field is read here.
    public final LiveStreamDao_Impl dao;

    /**
     * release() is called on it at the end of every call(), after the cursor is closed.
     */
    public final RoomSQLiteQuery query;

    /**
     * kind must match the shape of the SQL: the live_stream list and single-row kinds need every
     * entity column by name, while kinds 2 and 3 rely on the first columns.
     */
    public LiveStreamQuery(LiveStreamDao_Impl liveStreamDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = liveStreamDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // In every branch the query runs with no cancellation signal of its own, whatever signal
        // the DAO method created.
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                // false tells DBUtil.query not to copy the cursor into memory first, and null
                // passes no cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Every index is looked up once, before the loop. A missing column throws
                    // here, before any row is read, and the finally block still closes the cursor
                    // and releases the query.
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    // The list is sized from the row count, and zero rows give an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // streamId, tvArchive and tvArchiveDuration are read with getInt and no
                        // isNull check, unlike the nullable columns.
                        int streamId = cursor.getInt(streamIdIndex);
                        // num stays boxed, so a stored 12 becomes Integer 12 and NULL becomes null
                        // rather than 0, which keeps "no number" apart from zero.
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        // name is the one text column read without an isNull check.
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        String directSource = null;
                        // directSource gets the same null rule as the ternaries above, written as
                        // an if.
                        if (!cursor.isNull(directSourceIndex)) {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        // Arguments follow the entity constructor's order, with tvArchiveDuration
                        // read inline as the last one.
                        arrayList.add(new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, directSource, cursor.getInt(tvArchiveDurationIndex)));
                    }
                    return arrayList;
                } finally {
                    // close() and then release() run in this order on every path, including when mapping
                    // a row throws, so the cursor is never left open on failure.
                    cursor.close();
                    query.release();
                }
            }
            // Kind 1 maps rows in the same way as kind 0.
            case 1: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    // Rows keep the order the cursor returns them in; no sorting happens here.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(streamIdIndex);
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        String directSource = null;
                        if (!cursor.isNull(directSourceIndex)) {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        arrayList.add(new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, directSource, cursor.getInt(tvArchiveDurationIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Only the first column of the first row counts; a result of 42 gives Integer 42, and
            // no rows give 0.
            case 2: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reads columns by position and not by name, so the SELECT must put the text key first
            // and the count second.
            case 3: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 may be NULL and is passed as null; column 1 is taken as an int,
                        // so a row ("sports", 15) passes "sports" and 15.
                        arrayList.add(new CategoryCount(cursor.isNull(0) ? null : cursor.getString(0), cursor.getInt(1)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 4 serves getLiveStreamsByCategory, so the list keeps the SQL's num-then-name
            // order.
            case 4: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(streamIdIndex);
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        // Here directSource is read inline with a ternary, which gives the same
                        // null-or-text value as the if form in the other branches.
                        arrayList.add(new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex), cursor.getInt(tvArchiveDurationIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 5 serves getLiveStreamById, whose SQL has LIMIT 1.
            case 5: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    LiveStream liveStream = null;
                    // Only the first row is read; with no matching row liveStream stays null, so
                    // callers get null for an unknown id.
                    if (cursor.moveToFirst()) {
                        int streamId = cursor.getInt(streamIdIndex);
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        String directSource = null;
                        if (!cursor.isNull(directSourceIndex)) {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        liveStream = new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, directSource, cursor.getInt(tvArchiveDurationIndex));
                    }
                    // Returning null and not throwing makes "not found" a normal result.
                    return liveStream;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 6 serves getLiveStreamsByIds; rows arrive in the order SQLite returns them, not
            // in the order of the id list, and an id listed twice still matches its row once.
            case 6: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    // A list of n ids can give fewer than n streams, since ids with no row are
                    // dropped.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(streamIdIndex);
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        String directSource = null;
                        if (!cursor.isNull(directSourceIndex)) {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        arrayList.add(new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, directSource, cursor.getInt(tvArchiveDurationIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 7 from searchLiveStreams lands here, as does any other kind not listed, and
            // maps rows as the other list branches do.
            default: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    // A search with no match gives an empty list, and the list never holds more
                    // rows than the bound limit.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(streamIdIndex);
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String name = cursor.getString(nameIndex);
                        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                        String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                        int tvArchive = cursor.getInt(tvArchiveIndex);
                        String directSource = null;
                        if (!cursor.isNull(directSourceIndex)) {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        arrayList.add(new LiveStream(streamId, num, name, streamType, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive, directSource, cursor.getInt(tvArchiveDurationIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
