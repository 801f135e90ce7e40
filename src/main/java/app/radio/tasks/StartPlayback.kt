package app.radio.tasks

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.ui.radio.RadioActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Starts playback of [stream] through the activity's station player (the station click of
 * ActionDispatcher kind 7, launched as a coroutine block).
 */
class StartPlayback(
    private val activity: RadioActivity,
    private val stream: LiveStream,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.startPlayback(stream)
}
