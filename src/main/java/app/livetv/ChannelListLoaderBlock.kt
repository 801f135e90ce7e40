package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine block (fullscreen panel category click): shows [category]'s channels in the panel. */
class ChannelListLoader(
    private val activity: PlayStreamEpgActivity,
    private val category: LiveCategory,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadChannelListFor(category)
}
