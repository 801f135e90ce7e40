package app.player

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.player.PlayerActivity

/**
 * Loads the live channels for the given category.
 */
class CategoryStreamLoader(private val activity: PlayerActivity, private val category: LiveCategory) {
    suspend fun load() {
        PlayerActivity.loadLiveChannels(activity, category.id)
    }
}
