/*
 * While the activity is at least started, collects the view model's UI state and renders each
 * emitted state through a new SearchRenderer.
 */
package app.contentlist

import androidx.lifecycle.whenStarted
import com.synolix.nnland.ui.search.SearchActivity

class SearchLifecycleCollector(private val activity: SearchActivity) {

    suspend operator fun invoke() {
        activity.whenStarted {
            activity.viewModel.uiState.collect { state ->
                SearchRenderer(activity, state).render()
            }
        }
    }
}
