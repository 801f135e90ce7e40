package app.radio.tasks

import androidx.lifecycle.ViewModelProvider
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.radio.RadioActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The radio screen's tasks in the forms its callers use them: classes made with the activity, and
// coroutine blocks that ActionDispatcher (kind 7, a station click) launches.

/** Keeps floating [notes] in [colors] rising around the station logo while a station plays. */
class FloatingTextAnimator(
    private val activity: RadioActivity,
    private val notes: List<String>,
    private val colors: IntArray,
) {
    suspend fun spawnLoop() = activity.animateFloatingTexts(notes, colors)
}

/** Draws the radio state into the screen while the screen is started. */
class RadioLifecycleLauncher(private val activity: RadioActivity) {
    suspend fun collectStates() = activity.launchRadioLifecycle()
}

/** Coroutine block: plays [stream]. */
class StartPlayback(
    private val activity: RadioActivity,
    private val stream: LiveStream,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.startPlayback(stream)
}

/** Coroutine block: records the play of [stream] in the watch history. */
class RecordHistory(
    private val activity: RadioActivity,
    private val stream: LiveStream,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.recordHistory(stream)
}

/** The screen's view model (the same instance as the activity's own `by viewModels()`). */
internal val RadioActivity.viewModel: Lazy<RadioViewModel>
    get() = lazyOf(ViewModelProvider(this)[RadioViewModel::class.java])

/** Each radio state is drawn by the screen. */
internal fun RadioActivity.handleRadioEvent(state: RadioState) = applyUiState(state)

/** A history row in the radio task's terms: a station ([streamId]) played at [watchedAt]. */
internal fun UserHistory(
    type: String,
    streamId: Int,
    title: String?,
    watchedPosition: Long,
    totalDuration: Long,
    isCompleted: Boolean,
    watchedAt: Long,
) = UserHistory(type, streamId, null, watchedPosition, totalDuration, isCompleted, watchedAt)
