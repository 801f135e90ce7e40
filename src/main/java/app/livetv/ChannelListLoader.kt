package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlinx.coroutines.CoroutineScope

// ── Loaders ──
// Loads the streams of [category] and shows them in the fullscreen channel list.

internal suspend fun PlayStreamEpgActivity.loadChannelListFor(category: LiveCategory) {
        val list = viewModel.loadStreamsForCategory(category.id)
        // Scrolls only after the new list is committed, so the top item is from the new category.
        fsChanAdapter.submitList(list) { binding.fsChannelList.scrollToPosition(0) }
}

/** The fullscreen panel's category click (PlayStreamEpgActions default branch). */
class ChannelListLoader(
    private val activity: PlayStreamEpgActivity,
    private val category: LiveCategory,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadChannelListFor(category)
}
