/*
 * Mirrors the user's recent playback history into the Android TV launcher's Watch Next list.
 * syncWatchNext first checks for the leanback feature. It then reads the ten newest user_history
 * rows through Room and deletes every existing Watch Next row. For each history entry it looks up
 * the matching live stream, movie or series and inserts one row. The row builders turn an item
 * into ContentValues whose intent URI reopens PlayerActivity with the item's extras. Their
 * nullable-picture overloads call the non-null builders and then blank out the poster column. The
 * UserHistoryDao overload only unwraps the DAO's database into a HistoryBinding and calls the main
 * sync.
 */
package app.watchnext

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvContract
import android.os.CancellationSignal
import kotlin.coroutines.cancellation.CancellationException
import androidx.core.content.contentValuesOf
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoQueryCallable
import app.data.dao.HistoryBinding
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.player.PlayerActivity
import x1.e_2

/**
 * Central helper for TV launcher Watch Next integration on Android TV.
 */
object WatchNextHelper {

    /**
     * Builds a channel row that is always of the continue type and has no position or duration
     * columns; the provider id prefixes the kind, so stream 42 becomes "live:42" and cannot clash
     * with "vod:42".
     */
    fun liveStreamValues(
        context: Context,
        streamId: Int,
        streamName: String,
        streamIcon: String
    ): ContentValues {
        // The intent is stored as a URI string with toUri(URI_INTENT_SCHEME), so these extras
        // travel inside the row; the flag makes the player start in a new task.
        val intent = Intent(context, PlayerActivity::class.java).apply {
            putExtra("kind", "live")
            putExtra("stream_id", streamId)
            putExtra("stream_name", streamName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return contentValuesOf(
            TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID to "live:$streamId",
            TvContract.WatchNextPrograms.COLUMN_TYPE to TvContract.WatchNextPrograms.TYPE_CHANNEL,
            TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE to TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE,
            TvContract.WatchNextPrograms.COLUMN_TITLE to streamName,
            TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI to streamIcon,
            TvContract.WatchNextPrograms.COLUMN_INTENT_URI to intent.toUri(Intent.URI_INTENT_SCHEME)
        )
    }

    /**
     * A finished movie is filed as WATCH_NEXT_TYPE_NEW and an unfinished one as CONTINUE. Position
     * and duration are narrowed with toInt, so a 90-minute film gives 5400000.
     */
    fun vodValues(
        context: Context,
        streamId: Int,
        streamName: String,
        streamIcon: String,
        lastPositionMs: Long,
        durationMs: Long,
        isCompleted: Boolean
    ): ContentValues {
        val intent = Intent(context, PlayerActivity::class.java).apply {
            putExtra("kind", "vod")
            putExtra("stream_id", streamId)
            putExtra("stream_name", streamName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return contentValuesOf(
            TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID to "vod:$streamId",
            TvContract.WatchNextPrograms.COLUMN_TYPE to TvContract.WatchNextPrograms.TYPE_MOVIE,
            TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE to if (isCompleted) {
                TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEW
            } else {
                TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
            },
            TvContract.WatchNextPrograms.COLUMN_TITLE to streamName,
            TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI to streamIcon,
            TvContract.WatchNextPrograms.COLUMN_INTENT_URI to intent.toUri(Intent.URI_INTENT_SCHEME),
            TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS to lastPositionMs.toInt(),
            TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS to durationMs.toInt()
        )
    }

    /**
     * The provider id is keyed by the episode's stream id, not the series id, so two episodes of
     * one series give two distinct rows. A finished episode becomes WATCH_NEXT_TYPE_NEXT, and
     * parent_id carries the series id to the player.
     */
    fun seriesValues(
        context: Context,
        episodeStreamId: Int,
        seriesId: Int,
        episodeName: String,
        seriesCoverImage: String,
        lastPositionMs: Long,
        durationMs: Long,
        isCompleted: Boolean
    ): ContentValues {
        val intent = Intent(context, PlayerActivity::class.java).apply {
            putExtra("kind", "series")
            putExtra("stream_id", episodeStreamId)
            putExtra("stream_name", episodeName)
            putExtra("parent_id", seriesId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return contentValuesOf(
            TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID to "series:$episodeStreamId",
            TvContract.WatchNextPrograms.COLUMN_TYPE to TvContract.WatchNextPrograms.TYPE_TV_EPISODE,
            TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE to if (isCompleted) {
                TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT
            } else {
                TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
            },
            TvContract.WatchNextPrograms.COLUMN_TITLE to episodeName,
            TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI to seriesCoverImage,
            TvContract.WatchNextPrograms.COLUMN_INTENT_URI to intent.toUri(Intent.URI_INTENT_SCHEME),
            TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS to lastPositionMs.toInt(),
            TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS to durationMs.toInt()
        )
    }

    // The row builders for an item without a picture (the entities' pictures are optional): the
    // row then has no poster.
    @JvmName("liveStreamValuesWithoutPoster")
    fun liveStreamValues(context: Context, streamId: Int, streamName: String, streamIcon: String?): ContentValues =
        liveStreamValues(context, streamId, streamName, streamIcon.orEmpty()).withPoster(streamIcon)

    /**
     * Like the live overload, a null picture is first passed as an empty string so the non-null
     * builder can run, and withPoster then replaces it.
     */
    @JvmName("vodValuesWithoutPoster")
    fun vodValues(
        context: Context, streamId: Int, streamName: String, streamIcon: String?,
        lastPositionMs: Long, durationMs: Long, isCompleted: Boolean,
    ): ContentValues =
        vodValues(context, streamId, streamName, streamIcon.orEmpty(), lastPositionMs, durationMs, isCompleted).withPoster(streamIcon)

    /**
     * The series cover follows the same null-to-empty-then-null path as the other two nullable
     * overloads.
     */
    @JvmName("seriesValuesWithoutPoster")
    fun seriesValues(
        context: Context, episodeStreamId: Int, seriesId: Int, episodeName: String, seriesCoverImage: String?,
        lastPositionMs: Long, durationMs: Long, isCompleted: Boolean,
    ): ContentValues =
        seriesValues(context, episodeStreamId, seriesId, episodeName, seriesCoverImage.orEmpty(), lastPositionMs, durationMs, isCompleted)
            .withPoster(seriesCoverImage)

    /**
     * Sets the poster column to SQL null when the URI is null, empty or only whitespace, so "  "
     * stores null; a non-blank URI keeps the value the builder already put.
     */
    private fun ContentValues.withPoster(uri: String?): ContentValues = apply {
        if (uri.isNullOrBlank()) putNull(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI)
    }

    /** The player's form: its history DAO is the Room UserHistoryDao over the user database. */
    suspend fun syncWatchNext(
        context: Context,
        historyDao: app.data.dao.UserHistoryDao,
        liveStreamDao: LiveStreamDao,
        vodStreamDao: VodStreamDao,
        seriesItemDao: SeriesItemDao
    ) = syncWatchNext(
        context,
        HistoryBinding((historyDao as app.data.dao.UserHistoryDao_Impl).db as com.synolix.nnland.data.local.db.UserDataDatabase_Impl),
        liveStreamDao, vodStreamDao, seriesItemDao,
    )

    /**
     * Replaces the whole Watch Next list with rows for the recent history. Rows are inserted
     * newest-played first because of the query's DESC order.
     */
    suspend fun syncWatchNext(
        context: Context,
        historyBinding: HistoryBinding,
        liveStreamDao: LiveStreamDao,
        vodStreamDao: VodStreamDao,
        seriesItemDao: SeriesItemDao
    ) {
        // On devices without leanback the provider is never touched, so no rows are read, deleted
        // or inserted.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return

        // One try block covers the query, the delete and the loop. An error after the delete
        // leaves only the rows inserted so far.
        try {
            val cr = context.contentResolver

            // The ten most recently played history entries
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_history ORDER BY lastPlayedAt DESC LIMIT ?", 1)
            // Binds the single LIMIT placeholder, so at most ten history entries are read.
            query.bindLong(1, 10)
            // This signal is handed to Room with the query; this method never cancels it.
            val signal = CancellationSignal()
            @Suppress("UNCHECKED_CAST")
            val history = CoroutinesRoom.execute(
                historyBinding.database, false, signal, DaoQueryCallable(historyBinding, query, 3)
            ) as List<UserHistory>

            // Clears the existing Watch Next rows once history has been read, so each sync replaces
            // the list instead of adding duplicate rows.
            cr.delete(TvContract.WatchNextPrograms.CONTENT_URI, null, null)

            // Each lookup fetches by a one-element id list and takes firstOrNull. An entry whose
            // stream or series no longer exists yields null and produces no row.
            history.forEach { entry ->
                val values = when (entry.type) {
                    "live" -> liveStreamDao.getLiveStreamsByIds(listOf(entry.streamId))
                        .firstOrNull()?.let { s ->
                            liveStreamValues(context, s.id, s.name, s.streamIcon)
                        }

                    "vod" -> vodStreamDao.getVodStreamsByIds(listOf(entry.streamId))
                        .firstOrNull()?.let { v ->
                            vodValues(
                                context, v.id, v.name, v.streamIcon,
                                entry.lastPositionMs, entry.durationMs, entry.isCompleted
                            )
                        }

                    "series_episode" -> {
                        // An episode entry without a series id cannot be looked up, so
                        // return@forEach skips to the next entry.
                        val seriesId = entry.seriesId ?: return@forEach
                        // The row's title is the series name and its poster is the series cover.
                        // The episode's own stream id is still used for the provider id and
                        // intent.
                        seriesItemDao.getSeriesItemsByIds(listOf(seriesId)).firstOrNull()?.let { s ->
                            seriesValues(
                                context,
                                entry.streamId,
                                seriesId,
                                s.name,
                                s.cover,
                                entry.lastPositionMs,
                                entry.durationMs,
                                entry.isCompleted
                            )
                        }
                    }

                    else -> null
                }

                // Entries of an unknown type, or whose item was not found, are skipped here.
                if (values != null) {
                    // Each insert is wrapped on its own, so one rejected row does not stop the
                    // remaining entries from being inserted.
                    runCatching {
                        cr.insert(TvContract.WatchNextPrograms.CONTENT_URI, values)
                    }.onFailure {
                        e_2.v(arrayOf<Any>())
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops. Any other throwable
            // ends the sync here without reaching the caller.
            if (e is CancellationException) throw e
            e_2.v(arrayOf<Any>())
        }
    }
}
