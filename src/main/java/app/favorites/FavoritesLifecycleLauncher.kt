package app.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.favorites.FavoritesActivity

class FavoritesLifecycleLauncher(private val activity: FavoritesActivity) {
    final
    suspend fun launch() {
        // A new collector is built on every launch, bound to this activity.
        val collector = FavoritesStateCollector(activity)
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { collector.collect() }
    }
}
