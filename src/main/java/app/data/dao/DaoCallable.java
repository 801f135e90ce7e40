package app.data.dao;

import F3.D_2;

import android.database.Cursor;

import com.synolix.nnland.data.local.db.AppDatabase_Impl;
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;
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

/**
 * One callable shape serves many DAO operations. The kind value picks the branch, and owner and
 * argument must hold the types that branch casts them to, or call() throws ClassCastException.
 */
public final class DaoCallable implements Callable {

    // Selects which DAO operation call() performs.
    public final int kind;
    /**
     * Owner is the DAO or holder whose database and insert adapter the chosen branch reads.
     */
    public final Object owner;
    /**
     * Argument is the entity, list or query the branch works on. For kinds 1 and 7 it is kept
     * alive until finalize().
     */
    public final Object argument;

    /**
     * Parameter order is owner, argument, kind, which differs from the field order.
     */
    public DaoCallable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Kinds 0, 2, 6 and 13 insert one row. Kinds 3, 5, 8, 10, 11, 14 and the default insert a
        // list. Kinds 1, 4, 7, 9, 12 and 15 map query rows to entities.
        switch (this.kind) {
            case 0:
                {
                    ClipSource clipSource = (ClipSource) this.owner;
                    r0.q_2 roomDatabase = (UserDataDatabase_Impl) clipSource.contentUri;
                    // b() runs before the try, so i() is not reached if b() itself throws. m()
                    // runs only when the insert returned normally, and i() runs in every other
                    // case too.
                    roomDatabase.b();
                    Long rowId;
                    try {
                        InsertAdapter insertAdapter = (InsertAdapter) clipSource.description;
                        AppMessage appMessage = (AppMessage) this.argument;
                        // The inner finally hands acquire back through e() even when binding or
                        // c() throws, and it does so before m() or i() run.
                        w0.i acquire = insertAdapter.a();
                        long insertedId;
                        try {
                            insertAdapter.f(acquire, appMessage);
                            // The long from c() is boxed into rowId, so kinds 0 and 6 return a
                            // Long rather than l3.p_2.a.
                            insertedId = acquire.c();
                        } finally {
                            insertAdapter.e(acquire);
                        }
                        rowId = insertedId;
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    // rowId is assigned only on the success path. Any exception propagates out of
                    // call() instead of returning a value.
                    return rowId;
                }
            case 1:
                {
                    Cursor query = D_2.O((UserDataDatabase_Impl) ((ClipSource) this.owner).contentUri, (r0.t_2) this.argument);
                    ArrayList arrayList;
                    try {
                        // Column positions are resolved once by name before the loop, so each row
                        // is read by position only.
                        int idIndex = E1.b_2.y(query, "id");
                        int titleIndex = E1.b_2.y(query, "title");
                        int bodyIndex = E1.b_2.y(query, "body");
                        int actionLabelIndex = E1.b_2.y(query, "actionLabel");
                        int actionUrlIndex = E1.b_2.y(query, "actionUrl");
                        int receivedAtIndex = E1.b_2.y(query, "receivedAt");
                        int readAtIndex = E1.b_2.y(query, "readAt");
                        // The list is sized from getCount(). An empty result gives an empty list,
                        // never null.
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            int id = query.getInt(idIndex);
                            String title = query.getString(titleIndex);
                            String body = query.getString(bodyIndex);
                            // actionLabel, actionUrl and readAt are the nullable columns and are
                            // checked with isNull first. readAt starts as null and stays null for
                            // a NULL column, where getLong would give 0.
                            boolean actionLabelNull = query.isNull(actionLabelIndex);
                            Long readAt = null;
                            String actionLabel = actionLabelNull ? null : query.getString(actionLabelIndex);
                            String actionUrl = query.isNull(actionUrlIndex) ? null : query.getString(actionUrlIndex);
                            long receivedAt = query.getLong(receivedAtIndex);
                            if (!query.isNull(readAtIndex)) {
                                readAt = query.getLong(readAtIndex);
                            }
                            // Argument order must match AppMessage's constructor: id, title, body,
                            // actionLabel, actionUrl, receivedAt, readAt.
                            arrayList.add(new AppMessage(id, title, body, actionLabel, actionUrl, receivedAt, readAt));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
            case 2:
                {
                    FavoriteDao favoriteDao = (FavoriteDao) this.owner;
                    r0.q_2 roomDatabase = (UserDataDatabase_Impl) favoriteDao.db;
                    roomDatabase.b();
                    try {
                        InsertAdapter insertAdapter = (InsertAdapter) favoriteDao.insertAdapter;
                        Favorite favorite = (Favorite) this.argument;
                        w0.i acquire = insertAdapter.a();
                        try {
                            insertAdapter.f(acquire, favorite);
                            acquire.c();
                        } finally {
                            insertAdapter.e(acquire);
                        }
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    // Single inserts without a row id return l3.p_2.a as their result.
                    return l3.p_2.a;
                }
            case 3:
                {
                    LiveCategoryDao liveCategoryDao = (LiveCategoryDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) liveCategoryDao.db;
                    // The whole list goes to g() inside one b()/m()/i() bracket. A failure on any
                    // element skips m() for the entire list.
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) liveCategoryDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 4:
                {
                    AppDatabase_Impl appDatabase = (AppDatabase_Impl) ((LiveCategoryDao) this.owner).db;
                    r0.t_2 roomQuery = (r0.t_2) this.argument;
                    Cursor query = D_2.O(appDatabase, roomQuery);
                    ArrayList arrayList;
                    try {
                        int idIndex = E1.b_2.y(query, "id");
                        int nameIndex = E1.b_2.y(query, "name");
                        int parentIdIndex = E1.b_2.y(query, "parentId");
                        int sortOrderIndex = E1.b_2.y(query, "sortOrder");
                        int isAdultIndex = E1.b_2.y(query, "isAdult");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(idIndex);
                            String name = query.getString(nameIndex);
                            // parentId and sortOrder are read with getInt, so a NULL column would
                            // read as 0 here.
                            int parentId = query.getInt(parentIdIndex);
                            int sortOrder = query.getInt(sortOrderIndex);
                            // isAdult is stored as an integer, and any non-zero value maps to
                            // true.
                            boolean isAdult = query.getInt(isAdultIndex) != 0;
                            arrayList.add(new LiveCategory(id, name, parentId, sortOrder, isAdult));
                        }
                    } finally {
                        query.close();
                        // j() follows close() in the same finally, so this query is not held for
                        // finalize() as in kinds 1 and 7.
                        roomQuery.j();
                    }
                    return arrayList;
                }
            case 5:
                {
                    BatchInsertDao batchInsertDao = (BatchInsertDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) batchInsertDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) batchInsertDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 6:
                {
                    ReminderDao reminderDao = (ReminderDao) this.owner;
                    r0.q_2 roomDatabase = (UserDataDatabase_Impl) reminderDao.db;
                    roomDatabase.b();
                    Long rowId;
                    try {
                        InsertAdapter insertAdapter = (InsertAdapter) reminderDao.insertAdapter;
                        Reminder reminder = (Reminder) this.argument;
                        w0.i acquire = insertAdapter.a();
                        long insertedId;
                        try {
                            insertAdapter.f(acquire, reminder);
                            insertedId = acquire.c();
                        } finally {
                            insertAdapter.e(acquire);
                        }
                        rowId = insertedId;
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return rowId;
                }
            case 7:
                {
                    Cursor query = D_2.O((UserDataDatabase_Impl) ((ReminderDao) this.owner).db, (r0.t_2) this.argument);
                    ArrayList arrayList;
                    try {
                        int idIndex = E1.b_2.y(query, "id");
                        int streamIdIndex = E1.b_2.y(query, "streamId");
                        int channelNameIndex = E1.b_2.y(query, "channelName");
                        int programTitleIndex = E1.b_2.y(query, "programTitle");
                        int programDescIndex = E1.b_2.y(query, "programDesc");
                        int startMsIndex = E1.b_2.y(query, "startMs");
                        int durationMsIndex = E1.b_2.y(query, "durationMs");
                        int createdMsIndex = E1.b_2.y(query, "createdMs");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // Reminder ids are read as long, while AppMessage ids are read as int.
                            long id = query.getLong(idIndex);
                            int streamId = query.getInt(streamIdIndex);
                            String channelName = query.getString(channelNameIndex);
                            String programTitle = query.getString(programTitleIndex);
                            // programDesc is the only column here checked for NULL; the other
                            // strings are read directly.
                            String programDesc = query.isNull(programDescIndex) ? null : query.getString(programDescIndex);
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
                    SeriesCategoryDao seriesCategoryDao = (SeriesCategoryDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) seriesCategoryDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) seriesCategoryDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 9:
                {
                    AppDatabase_Impl appDatabase = (AppDatabase_Impl) ((SeriesCategoryDao) this.owner).db;
                    r0.t_2 roomQuery = (r0.t_2) this.argument;
                    Cursor query = D_2.O(appDatabase, roomQuery);
                    ArrayList arrayList;
                    try {
                        int idIndex = E1.b_2.y(query, "id");
                        int nameIndex = E1.b_2.y(query, "name");
                        int parentIdIndex = E1.b_2.y(query, "parentId");
                        int sortOrderIndex = E1.b_2.y(query, "sortOrder");
                        int isAdultIndex = E1.b_2.y(query, "isAdult");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(idIndex);
                            String name = query.getString(nameIndex);
                            int parentId = query.getInt(parentIdIndex);
                            int sortOrder = query.getInt(sortOrderIndex);
                            boolean isAdult = query.getInt(isAdultIndex) != 0;
                            arrayList.add(new SeriesCategory(id, name, parentId, sortOrder, isAdult));
                        }
                    } finally {
                        query.close();
                        roomQuery.j();
                    }
                    return arrayList;
                }
            case 10:
                {
                    BulkInsertDao bulkInsertDao = (BulkInsertDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) bulkInsertDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) bulkInsertDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 11:
                {
                    SeriesLatestEpisodeDao seriesLatestEpisodeDao = (SeriesLatestEpisodeDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) seriesLatestEpisodeDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) seriesLatestEpisodeDao.insertAdapter).g((List) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 12:
                {
                    AppDatabase_Impl appDatabase = (AppDatabase_Impl) ((SeriesLatestEpisodeDao) this.owner).db;
                    r0.t_2 roomQuery = (r0.t_2) this.argument;
                    Cursor query = D_2.O(appDatabase, roomQuery);
                    ArrayList arrayList;
                    try {
                        int seriesIdIndex = E1.b_2.y(query, "seriesId");
                        int seasonIndex = E1.b_2.y(query, "season");
                        int episodeIndex = E1.b_2.y(query, "episode");
                        int episodeAddedAtIndex = E1.b_2.y(query, "episodeAddedAt");
                        int episodeCountIndex = E1.b_2.y(query, "episodeCount");
                        int seriesLastModifiedIndex = E1.b_2.y(query, "seriesLastModified");
                        int computedAtIndex = E1.b_2.y(query, "computedAt");
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            int seriesId = query.getInt(seriesIdIndex);
                            int season = query.getInt(seasonIndex);
                            int episode = query.getInt(episodeIndex);
                            long episodeAddedAt = query.getLong(episodeAddedAtIndex);
                            int episodeCount = query.getInt(episodeCountIndex);
                            long seriesLastModified = query.getLong(seriesLastModifiedIndex);
                            long computedAt = query.getLong(computedAtIndex);
                            arrayList.add(new SeriesLatestEpisode(seriesId, season, episode, episodeAddedAt, episodeCount, seriesLastModified, computedAt));
                        }
                    } finally {
                        query.close();
                        roomQuery.j();
                    }
                    return arrayList;
                }
            case 13:
                {
                    HistoryBinding historyBinding = (HistoryBinding) this.owner;
                    // HistoryBinding keeps its database in primary, not in a db field.
                    r0.q_2 roomDatabase = (UserDataDatabase_Impl) historyBinding.primary;
                    roomDatabase.b();
                    try {
                        InsertAdapter insertAdapter = (InsertAdapter) historyBinding.insertAdapter;
                        UserHistory userHistory = (UserHistory) this.argument;
                        w0.i acquire = insertAdapter.a();
                        try {
                            insertAdapter.f(acquire, userHistory);
                            acquire.c();
                        } finally {
                            insertAdapter.e(acquire);
                        }
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 14:
                {
                    VodCategoryDao vodCategoryDao = (VodCategoryDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) vodCategoryDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) vodCategoryDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
            case 15:
                {
                    AppDatabase_Impl appDatabase = (AppDatabase_Impl) ((VodCategoryDao) this.owner).db;
                    r0.t_2 roomQuery = (r0.t_2) this.argument;
                    Cursor query = D_2.O(appDatabase, roomQuery);
                    ArrayList arrayList;
                    try {
                        int idIndex = E1.b_2.y(query, "id");
                        int nameIndex = E1.b_2.y(query, "name");
                        int parentIdIndex = E1.b_2.y(query, "parentId");
                        int sortOrderIndex = E1.b_2.y(query, "sortOrder");
                        int isAdultIndex = E1.b_2.y(query, "isAdult");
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
                        roomQuery.j();
                    }
                    return arrayList;
                }
            // Every kind outside 0 to 15, negatives included, ends up here as a ListInsertDao list
            // insert.
            default:
                {
                    ListInsertDao listInsertDao = (ListInsertDao) this.owner;
                    r0.q_2 roomDatabase = (AppDatabase_Impl) listInsertDao.db;
                    roomDatabase.b();
                    try {
                        ((InsertAdapter) listInsertDao.insertAdapter).g((ArrayList) this.argument);
                        roomDatabase.m();
                    } finally {
                        roomDatabase.i();
                    }
                    return l3.p_2.a;
                }
        }
    }

    // The queries of cases 1 and 7 are not released after each call, only here.
    @Override
    public void finalize() throws Throwable {
        // This runs only when the object is finalized, so its timing is not fixed. Kinds 1 and 7
        // return without calling super.finalize().
        switch (this.kind) {
            case 1:
                ((r0.t_2) this.argument).j();
                return;
            case 7:
                ((r0.t_2) this.argument).j();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
