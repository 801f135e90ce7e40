package app.livetv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlinx.coroutines.CoroutineScope

/** Feeds the live TV state into its render (CatchUpEventHandler kind 6) while the screen is started. */
class EpgLifecycleStarter(private val activity: PlayStreamEpgActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        // Collects only while STARTED. It is cancelled on stop and relaunched on each start.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 6))
        }
    }
}
