package app.player

import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The channel-list tap's coroutine block: remembers [streamId] as the last channel of its category. */
class SaveLastStreamCoroutine(
    private val streamId: Int,
    private val activity: PlayerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveLastStream(streamId)
}
