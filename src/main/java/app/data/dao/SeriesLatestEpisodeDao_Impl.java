/*
 * Keeps one summary row per series through Room. upsertAll writes its list in a transaction, and
 * deleteAll clears the table with the delete statement built in the constructor. getLatestEpisodes
 * reads the rows for a list of series ids outside a transaction, with a cancellation signal.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room's implementation of {@link SeriesLatestEpisodeDao}: one row per series, replaced on upsert. */
public final class SeriesLatestEpisodeDao_Impl implements SeriesLatestEpisodeDao {
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteStatement deleteAllStatement;

    public SeriesLatestEpisodeDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 7);
        this.deleteAllStatement = new DeleteStatement(database, 9);
    }

    @Override
    public Object upsertAll(List rows, Continuation $completion) {
        // The true argument runs the callable, which receives this DAO and the rows, inside a
        // transaction.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, rows, 11), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(db, deleteAllStatement), $completion);
    }

    @Override
    public Object getLatestEpisodes(List seriesIds, Continuation $completion) {
        // The id query is built inline by IdListQuery from the SQL ending at seriesId and the id
        // list. Series without a summary row are simply absent, so the result can be shorter than
        // seriesIds.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(),
                new DaoCallable(this, IdListQuery.acquire("SELECT * FROM series_latest_episode WHERE seriesId", seriesIds), 12), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
