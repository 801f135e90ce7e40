/*
 * Creates a state collector for the activity and hands its collect call to V_2.h as a block.
 */
package app.favorites

import androidx.lifecycle.V_2
import com.synolix.nnland.ui.favorites.FavoritesActivity

class FavoritesLifecycleLauncher(private val activity: FavoritesActivity) {
    final
    suspend fun launch() {
        val collector = FavoritesStateCollector(activity)
        V_2.h(activity) { collector.collect() }
    }
}
