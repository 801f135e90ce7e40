package app.browse

import androidx.recyclerview.widget.LinearLayoutManager
import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlinx.coroutines.CoroutineScope

/** After a category's list is shown: scrolls the grid to the stream last opened there. */
class ScrollToChannelCoroutine(
    private val activity: ChannelListActivity,
    private val categoryId: String?,
    private val streams: List<FavoriteItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

    // No saved id, or one that is not an integer, means no scroll.
    val savedId =
        activity.settingsStore.getSetting(
            activity.lastStreamKey(categoryId)
        )
            ?.toIntOrNull()
            ?: return

    val targetPosition =
        streams.indexOfFirst { it.id == savedId }

    if (targetPosition < 0) return

    // Posted so the scroll runs after the list has laid out; the row lands 60px below the top.
    activity.binding.channelList.post {

        val lm =
            activity.binding.channelList.layoutManager
                as LinearLayoutManager

        lm.scrollToPositionWithOffset(
            targetPosition,
            60
        )
    }
}
}
