package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block (reminder dialog's confirm button): stores the reminder for the programme and
 * sets its alarm. [durationMs] is the programme's length.
 */
class ReminderScheduler(
    private val stream: LiveStream,
    private val title: String,
    private val description: String,
    private val startMs: Long,
    private val durationMs: Long,
    private val activity: PlayStreamEpgActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.setStreamReminder(stream, title, description, startMs, durationMs)
}
