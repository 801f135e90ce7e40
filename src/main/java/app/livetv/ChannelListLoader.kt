package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity

// ── Loaders ──
// Loads the streams of [category] and shows them in the fullscreen channel list.

internal suspend fun PlayStreamEpgActivity.loadChannelListFor(category: LiveCategory) {
        val list = liveTvViewModel.loadStreamsForCategory(category.id)
        // Scrolls only after the new list is committed, so the top item is from the new category.
        fsChanAdapter.submitList(list) { fsChanList.scrollToPosition(0) }
}
