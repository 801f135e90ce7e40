/*
 * Collects the view model's UI state, passing each value to a CatchUpEventHandler built with 3.
 */
package app.favorites

import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.favorites.FavoritesActivity

class FavoritesStateCollector(private val activity: FavoritesActivity) {
    final
    suspend fun collect() {
        activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 3))
    }
}
