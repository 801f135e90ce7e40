/*
 * Inserts batches of entity objects into one of eleven tables, chosen by kind. createQuery
 * supplies the INSERT text for that table, and bind copies one object's fields into the numbered
 * placeholders in column order. insertAll ties the two together: it takes the shared compiled
 * statement from Room, binds and executes it once per entity, then hands it back. createQuery and
 * bind switch on the same kind numbers, so a case changed in one must be changed in the other, and
 * the objects passed in must be of the entity type that kind expects.
 */
package app.data.dao;

import com.synolix.nnland.data.local.db.entities.AppMessage;
import com.synolix.nnland.data.local.db.entities.Favorite;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.local.db.entities.Reminder;
import com.synolix.nnland.data.local.db.entities.SeriesCategory;
import com.synolix.nnland.data.local.db.entities.SeriesItem;
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode;
import com.synolix.nnland.data.local.db.entities.UserHistory;
import com.synolix.nnland.data.local.db.entities.VodCategory;
import com.synolix.nnland.data.local.db.entities.VodStream;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class MultiEntityInsertAdapter extends SharedSQLiteStatement {
    // Selects the entity table this adapter writes to.
    public final int kind;

    /**
     * kind stays fixed for the life of the adapter because Room caches the statement built from
     * createQuery's text and reuses it for later inserts.
     */
    public MultiEntityInsertAdapter(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder order in each string is the order in which bind fills indexes 1, 2, 3 and so
        // on. Adding or moving a column means editing both methods at the same position.
        switch (this.kind) {
            case 0:
                // Messages alone use INSERT OR IGNORE: a row that conflicts with an existing one
                // is skipped rather than replaced. A stored message therefore keeps its readAt
                // value when the same message is inserted again.
                return "INSERT OR IGNORE INTO `app_message` (`id`,`title`,`body`,`actionLabel`,`actionUrl`,`receivedAt`,`readAt`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                // OR REPLACE, here and in the cases below, deletes a conflicting row and writes
                // the new one, so re-inserting a list overwrites the earlier values.
                return "INSERT OR REPLACE INTO `favorite` (`type`,`contentId`,`addedAt`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `live_category` (`id`,`name`,`parentId`,`sortOrder`,`isAdult`) VALUES (?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `live_stream` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a reminder whose id is 0 is
                // written without that literal id instead of replacing a row whose id is 0.
                return "INSERT OR REPLACE INTO `reminder` (`id`,`streamId`,`channelName`,`programTitle`,`programDesc`,`startMs`,`durationMs`,`createdMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `series_category` (`id`,`name`,`parentId`,`sortOrder`,`isAdult`) VALUES (?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `series_item` (`seriesId`,`num`,`name`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `series_latest_episode` (`seriesId`,`season`,`episode`,`episodeAddedAt`,`episodeCount`,`seriesLastModified`,`computedAt`) VALUES (?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `user_history` (`type`,`contentId`,`parentId`,`positionMs`,`durationMs`,`completed`,`lastPlayedAt`) VALUES (?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `vod_category` (`id`,`name`,`parentId`,`sortOrder`,`isAdult`) VALUES (?,?,?,?,?)";
            default:
                // Kind 10, and any kind not listed above, lands here; bind's default branch
                // likewise expects a VodStream.
                return "INSERT OR REPLACE INTO `vod_stream` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`rating`,`rating5`,`added`,`categoryId`,`containerExtension`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills every placeholder of the kind's statement from obj, so values left behind by the
     * previous entity in insertAll are always overwritten. obj is cast to the kind's entity type,
     * so a mismatched object throws ClassCastException before anything is bound.
     */
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AppMessage value = (AppMessage) obj;
                sqliteStatement.bindLong(1, value.id);
                // title and body go straight to bindString with no null branch, unlike the
                // optional columns, so these fields are expected to be non-null.
                sqliteStatement.bindString(2, value.title);
                sqliteStatement.bindString(3, value.body);
                String actionLabel = value.actionLabel;
                // Each nullable field is split between bindNull and bindString because the
                // framework's bindString rejects a null value. The same pattern repeats for every
                // optional column below.
                if (actionLabel == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, actionLabel);
                }
                String actionUrl = value.actionUrl;
                if (actionUrl == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, actionUrl);
                }
                sqliteStatement.bindLong(6, value.receivedAt);
                Long readAt = value.readAt;
                if (readAt == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    // Boxed Long and Integer values are unboxed and widened to long, because
                    // integer parameters are bound through the 64-bit bindLong.
                    sqliteStatement.bindLong(7, readAt);
                }
                return;
            case 1:
                Favorite value2 = (Favorite) obj;
                // type and contentId are the same pair that DeleteStatement's kind 2 matches on
                // when it removes one favorite.
                sqliteStatement.bindString(1, value2.type);
                sqliteStatement.bindLong(2, value2.contentId);
                sqliteStatement.bindLong(3, value2.addedAt);
                return;
            case 2:
                LiveCategory value3 = (LiveCategory) obj;
                sqliteStatement.bindString(1, value3.id);
                sqliteStatement.bindString(2, value3.name);
                sqliteStatement.bindLong(3, value3.parentId);
                sqliteStatement.bindLong(4, value3.sortOrder);
                // SQLite has no boolean type, so isAdult is stored as 1 for true and 0 for false.
                // The other category cases and the history case do the same.
                sqliteStatement.bindLong(5, (long) (value3.isAdult ? 1 : 0));
                return;
            case 3:
                LiveStream value4 = (LiveStream) obj;
                sqliteStatement.bindLong(1, value4.streamId);
                // Example: a LiveStream with num null and epgChannelId "e1" gets NULL at index 2
                // and "e1" at index 6. Every other index is filled in turn by the branches below.
                Integer num = value4.num;
                if (num == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, num.intValue());
                }
                sqliteStatement.bindString(3, value4.name);
                String streamType = value4.streamType;
                if (streamType == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, streamType);
                }
                String streamIcon = value4.streamIcon;
                if (streamIcon == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, streamIcon);
                }
                String epgChannelId = value4.epgChannelId;
                if (epgChannelId == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, epgChannelId);
                }
                String added = value4.added;
                if (added == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, added);
                }
                String categoryId = value4.categoryId;
                if (categoryId == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, categoryId);
                }
                String customSid = value4.customSid;
                if (customSid == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, customSid);
                }
                sqliteStatement.bindLong(10, value4.tvArchive);
                String directSource = value4.directSource;
                if (directSource == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, directSource);
                }
                sqliteStatement.bindLong(12, value4.tvArchiveDuration);
                return;
            case 4:
                Reminder value5 = (Reminder) obj;
                // The id passes through nullif in the SQL, so only a value of 0 becomes NULL. Any
                // other id is written as given and replaces an existing row with that id.
                sqliteStatement.bindLong(1, value5.id);
                sqliteStatement.bindLong(2, value5.streamId);
                sqliteStatement.bindString(3, value5.channelName);
                sqliteStatement.bindString(4, value5.programTitle);
                String programDesc = value5.programDesc;
                if (programDesc == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, programDesc);
                }
                sqliteStatement.bindLong(6, value5.startMs);
                sqliteStatement.bindLong(7, value5.durationMs);
                sqliteStatement.bindLong(8, value5.createdMs);
                return;
            case 5:
                SeriesCategory value6 = (SeriesCategory) obj;
                sqliteStatement.bindString(1, value6.id);
                sqliteStatement.bindString(2, value6.name);
                sqliteStatement.bindLong(3, value6.parentId);
                sqliteStatement.bindLong(4, value6.sortOrder);
                sqliteStatement.bindLong(5, (long) (value6.isAdult ? 1 : 0));
                return;
            case 6:
                SeriesItem value7 = (SeriesItem) obj;
                sqliteStatement.bindLong(1, value7.seriesId);
                Integer num2 = value7.num;
                if (num2 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, num2.intValue());
                }
                sqliteStatement.bindString(3, value7.name);
                String cover = value7.cover;
                if (cover == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, cover);
                }
                String plot = value7.plot;
                if (plot == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, plot);
                }
                String str = value7.cast;
                if (str == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str);
                }
                String director = value7.director;
                if (director == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, director);
                }
                String genre = value7.genre;
                if (genre == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, genre);
                }
                String releaseDate = value7.releaseDate;
                if (releaseDate == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, releaseDate);
                }
                String lastModified = value7.lastModified;
                if (lastModified == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, lastModified);
                }
                String rating = value7.rating;
                if (rating == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, rating);
                }
                // rating5 is a boxed Double: it is written as NULL when absent, and otherwise
                // unboxed and bound with bindDouble. The VodStream branch handles its rating5 the
                // same way.
                Double rating5 = value7.rating5;
                if (rating5 == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindDouble(12, rating5);
                }
                String categoryId2 = value7.categoryId;
                if (categoryId2 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, categoryId2);
                }
                return;
            case 7:
                // All seven series_latest_episode columns go through bindLong with no null
                // branches.
                SeriesLatestEpisode value8 = (SeriesLatestEpisode) obj;
                sqliteStatement.bindLong(1, value8.seriesId);
                sqliteStatement.bindLong(2, value8.season);
                sqliteStatement.bindLong(3, value8.episode);
                sqliteStatement.bindLong(4, value8.episodeAddedAt);
                sqliteStatement.bindLong(5, value8.episodeCount);
                sqliteStatement.bindLong(6, value8.seriesLastModified);
                sqliteStatement.bindLong(7, value8.computedAt);
                return;
            case 8:
                UserHistory value9 = (UserHistory) obj;
                sqliteStatement.bindString(1, value9.type);
                sqliteStatement.bindLong(2, value9.contentId);
                // parentId is optional. DeleteStatement's kind 11 deletes series_episode history
                // by parentId = ?, and that comparison never matches NULL, so rows stored with a
                // NULL parentId are not removed by it.
                Integer parentId = value9.parentId;
                if (parentId == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, parentId.intValue());
                }
                sqliteStatement.bindLong(4, value9.positionMs);
                sqliteStatement.bindLong(5, value9.durationMs);
                // Example: completed true binds 1 at index 6, and false binds 0.
                sqliteStatement.bindLong(6, (long) (value9.completed ? 1 : 0));
                sqliteStatement.bindLong(7, value9.lastPlayedAt);
                return;
            case 9:
                VodCategory value10 = (VodCategory) obj;
                sqliteStatement.bindString(1, value10.id);
                sqliteStatement.bindString(2, value10.name);
                sqliteStatement.bindLong(3, value10.parentId);
                sqliteStatement.bindLong(4, value10.sortOrder);
                sqliteStatement.bindLong(5, (long) (value10.isAdult ? 1 : 0));
                return;
            default:
                // Reached for kind 10 and for any kind not handled above, matching createQuery's
                // vod_stream default.
                VodStream value11 = (VodStream) obj;
                sqliteStatement.bindLong(1, value11.streamId);
                Integer num3 = value11.num;
                if (num3 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, num3.intValue());
                }
                sqliteStatement.bindString(3, value11.name);
                String streamType2 = value11.streamType;
                if (streamType2 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, streamType2);
                }
                String streamIcon2 = value11.streamIcon;
                if (streamIcon2 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, streamIcon2);
                }
                String rating2 = value11.rating;
                if (rating2 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, rating2);
                }
                Double rating52 = value11.rating5;
                if (rating52 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindDouble(7, rating52);
                }
                String added2 = value11.added;
                if (added2 == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, added2);
                }
                String categoryId3 = value11.categoryId;
                if (categoryId3 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, categoryId3);
                }
                String containerExtension = value11.containerExtension;
                if (containerExtension == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, containerExtension);
                }
                return;
        }
    }

    /**
     * Writes each entity with its own executeInsert, and no transaction is opened here. Unless the
     * caller wraps the call in one, entities inserted before a failing one stay written. An empty
     * iterable acquires and releases the statement without writing anything.
     */
    public final void insertAll(Iterable entities) {
        // A null entities argument throws at once, before the statement is acquired.
        Intrinsics.checkNotNullParameter(entities, "entities");
        // The statement from acquire must be given back through release; the finally block does
        // this even when a bind or an insert throws.
        SupportSQLiteStatement stmt = acquire();
        try {
            for (Object obj : entities) {
                bind(stmt, obj);
                // The row id returned by executeInsert is discarded, and a message skipped by OR
                // IGNORE does not raise an error.
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }
}
