/*
 * Switches to a category: loads its streams, makes the first one current and fetches its short
 * EPG.
 */
package app.livetv

import com.synolix.nnland.data.local.db.entities.LiveCategory
import kotlinx.coroutines.flow.update

internal suspend fun LiveTvViewModel.selectCategoryJob(
    category: LiveCategory,
) {
        val channels = loadStreamsForCategory(category.id)
        val first = channels.firstOrNull()
        _uiState.update {
            it.copy(
                currentCategoryId = category.id,
                channels          = channels,
                currentChannel    = first,
            )
        }
        // An empty category leaves currentChannel null and sends no EPG request.
        if (first != null) requestShortEpg(first.streamId)
}
