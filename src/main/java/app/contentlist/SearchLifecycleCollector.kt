package app.contentlist

import androidx.lifecycle.whenStarted
import app.catchup.CatchUpEventHandler
import kotlinx.coroutines.flow.FlowCollector
import com.synolix.nnland.ui.search.SearchActivity

class SearchLifecycleCollector(private val activity: SearchActivity) {

    suspend operator fun invoke() {
        // Renders only while started; pauses when stopped, cancelled on destroy.
        activity.whenStarted {
            @Suppress("UNCHECKED_CAST")
            activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 8) as FlowCollector<SearchState>)
        }
    }
}
