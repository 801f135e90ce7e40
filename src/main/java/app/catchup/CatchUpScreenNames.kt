package app.catchup

import app.ui.common.ThemedActivity
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import com.synolix.nnland.ui.catchup.CatchUpActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The names the catch-up screen's pieces use for each other: the activity's view model (held by
 * its `viewModelLazy`), the render of one state (CatchUpEventHandler kind 0), and the coroutine
 * blocks the activity and the dispatchers launch (Java SuspendLambda forms with a trailing
 * continuation argument, which is unused).
 */

/** The catch-up view model, the same instance the activity's `viewModels()` gives. */
val CatchUpActivity.viewModel: CatchUpViewModel
    get() = viewModelLazy.value

/** The catch-up render (kind 0) for [activity]. */
fun CatchUpEventHandler(activity: ThemedActivity): CatchUpEventHandler = CatchUpEventHandler(activity, 0)

/** Renders one state on the handler's screen. */
suspend fun CatchUpEventHandler.handleState(value: Any?) {
    emit(value)
}

/** The block lifecycleScope runs on create: collect the state while the screen is started. */
@Suppress("UNUSED_PARAMETER")
fun CatchUpLifecycleLauncher(activity: CatchUpActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { CatchUpLifecycleLauncher(activity).launch() }

/** A programme click: plays the programme from the channel's archive (CatchUpPlaybackLauncher). */
class PlayCatchUpTask(
    private val activity: CatchUpActivity,
    private val stream: LiveStream,
    private val startTime: Long,
    private val duration: Int,
    private val listing: EpgListingDto,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CatchUpPlaybackLauncher(activity, stream, startTime, duration, listing).launch()
    }
}
