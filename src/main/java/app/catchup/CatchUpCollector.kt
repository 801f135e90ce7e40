/*
 * Collects the view model's UI state flow and hands each emitted state to a new
 * CatchUpEventHandler. Collection suspends for as long as the flow keeps running.
 */
package app.catchup

import com.synolix.nnland.ui.catchup.CatchUpActivity
import kotlinx.coroutines.flow.FlowCollector

class CatchUpCollector(private val activity: CatchUpActivity) {

    suspend fun collect() {
        activity.viewModel.uiState.collect(object : FlowCollector<CatchUpState> {
            override suspend fun emit(value: CatchUpState) = CatchUpEventHandler(activity).handleState(value)
        })
    }
}
