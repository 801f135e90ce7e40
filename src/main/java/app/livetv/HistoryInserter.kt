/*
 * Records a live-stream play in user history by upserting a UserHistory row for this stream id,
 * stamped with the current time. It is callable as a coroutine block.
 */
package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HistoryInserter(
    private val activity: PlayStreamEpgActivity,
    private val stream: LiveStream,
) : suspend (CoroutineScope) -> Unit {
    /** The form the renderer launches it in (a coroutine block; the continuation is not used). */
    constructor(activity: PlayStreamEpgActivity, stream: LiveStream, completion: Continuation<*>?) : this(activity, stream)

    override suspend fun invoke(scope: CoroutineScope) = insert(scope)

    suspend fun insert(scope: CoroutineScope) {
        // Failures are swallowed
        runCatching {
            activity.historyDao.upsert(
                UserHistory("live", stream.streamId, null, 0L, 0L, false, System.currentTimeMillis()),
            )
        }
    }
}
