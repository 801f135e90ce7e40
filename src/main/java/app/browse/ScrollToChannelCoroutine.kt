/*
 * Scrolls the channel list back to the stream saved for this category.
 */
package app.browse

import androidx.recyclerview.widget.LinearLayoutManager
import com.synolix.nnland.ui.channellist.ChannelListActivity

suspend fun ScrollToChannelCoroutine(
    activity: ChannelListActivity,
    categoryId: String?,
    streams: List<FavoriteItem>
) {

    // Stops here if the saved value is missing or not a number, and also if the id is not in
    // streams. For ids [5, 9, 12] with "9" saved, the target is position 1.
    val savedId =
        activity.prefs.getSetting(
            ChannelListActivity.buildLastStreamKey(activity, categoryId)
        )
            ?.toIntOrNull()
            ?: return

    val targetPosition =
        streams.indexOfFirst { it.id == savedId }

    if (targetPosition < 0) return

    // Posting puts the scroll on a later pass of the main thread. The offset places the item 60px
    // below the list's top edge.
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
