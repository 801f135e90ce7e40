package app.watchnext

import androidx.room.RoomDatabase
import app.data.dao.HistoryBinding
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.data.local.db.entities.VodStream

/** The database of the history DAO role of HistoryBinding (variant 0). */
val HistoryBinding.database: RoomDatabase
    get() = primary as RoomDatabase

// A history entry under the names the Watch Next sync reads: the played item (a stream, or the
// episode of a series), the series of an episode, the resume position and the finished flag.
val UserHistory.streamId: Int
    get() = contentId
val UserHistory.seriesId: Int?
    get() = parentId
val UserHistory.lastPositionMs: Long
    get() = positionMs
val UserHistory.isCompleted: Boolean
    get() = completed

/** The stream id of a channel or movie, under the name the Watch Next rows use. */
val LiveStream.id: Int
    get() = streamId
val VodStream.id: Int
    get() = streamId
