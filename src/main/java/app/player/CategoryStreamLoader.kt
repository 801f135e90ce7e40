package app.player

import androidx.lifecycle.lifecycleScope
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.launch

/**
 * Loads the live channels for the given category.
 */
class CategoryStreamLoader(private val activity: PlayerActivity, private val category: LiveCategory) {
    suspend fun load() {
        PlayerActivity.loadLiveChannels(activity, category.id)
    }

    /** Loads on the activity's scope (for Java callers). */
    fun launch() {
        activity.lifecycleScope.launch { load() }
    }
}
