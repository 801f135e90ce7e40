package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlinx.coroutines.CoroutineScope

class HistoryInserter(
    private val activity: PlayStreamEpgActivity,
    private val stream: LiveStream,
) {
    /**
     * Records the stream as a live history entry with zeroed position values, stamped with the
     * current time.
     */
    suspend fun insert(scope: CoroutineScope) {
        // Failures are swallowed
        runCatching {
            activity.historyDao.upsert(
                UserHistory("live", stream.streamId, null, 0L, 0L, false, System.currentTimeMillis()),
            )
        }
    }
}
