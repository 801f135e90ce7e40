package app.voddetail

import android.view.View
import com.synolix.nnland.data.remote.dto.VodInfoDto
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import syvaria.VodDetailViewModel

/**
 * The collector's names for the movie detail state: the panel's info, and for the resume button
 * ("Resume at %s") the saved position of an unfinished viewing (0 when there is none).
 */
internal val VodDetailViewModel.State.vodInfo: VodInfoDto? get() = info
internal val VodDetailViewModel.State.duration: Long get() = positionMs

/**
 * The resume button's click (VodDetailCollector): plays the movie, which resumes from the saved
 * position. [kind] 1 is the only one the screen uses.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ClickHandler(activity: VodDetailActivity, kind: Int): View.OnClickListener =
    View.OnClickListener { activity.play() }

/** kotlinx.coroutines' exception for a child cancelled by a newer value (transformLatest). */
internal class ChildCancelledException(message: String) : CancellationException(message)

/**
 * transformLatest: runs [transform] for each value of [flow], cancelling the run of the previous
 * value when a new one arrives (VodDetailCollector kind 0 does the cancelling).
 */
internal class LatestTransformFlow(
    val flow: Flow<Any?>,
    val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { ScopedCollectLambda(this@LatestTransformFlow, collector).invoke(this) }
    }
}
