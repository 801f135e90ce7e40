/*
 * Reads favorite content ids for live, vod and series, fetches the matching entities, drops those
 * whose category the adult filter hides, and publishes all three lists as one ScreenState. Each
 * list follows the favorites order.
 */
package app.favorites

import app.browse.LiveItem
import app.browse.SeriesItemRow
import app.browse.VodItem
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodStream
import kotlinx.coroutines.flow.update

class FavoritesLoader(private val viewModel: FavoritesViewModel) {
    final
    suspend fun load() {
        // The repository is queried once per type string, in sequence, and only contentId is kept.
        val liveIds = viewModel.repository.getFavoritesByType("live").map { favorite -> favorite.contentId }
        val vodIds = viewModel.repository.getFavoritesByType("vod").map { favorite2 -> favorite2.contentId }
        val seriesIds = viewModel.repository.getFavoritesByType("series").map { favorite3 -> favorite3.contentId }
        val liveHiddenIds = viewModel.adultFilter.getLiveHiddenIds()
        val vodHiddenIds = viewModel.adultFilter.getVodHiddenIds()
        val seriesHiddenIds = viewModel.adultFilter.getSeriesHiddenIds()

        // Items in hidden categories are dropped; the favorites order is kept
        val liveList = if (liveIds.isEmpty()) {
            // Skips the database lookup when this type has no favorites.
            emptyList()
        } else {
            // Keyed by streamId so the mapping below restores favorites order; missing or hidden
            // ids are dropped by mapNotNull. Example: ids [5, 2, 9] with 9 hidden yield rows for 5
            // then 2.
            val map = viewModel.liveSource.getLiveStreamsByIds(liveIds)
                .filter { liveStreamEntity -> liveStreamEntity.categoryId !in liveHiddenIds }
                .associateBy(LiveStream::streamId)
            liveIds.mapNotNull { id ->
                map[id]?.let { entity ->
                    LiveItem(entity, true)
                }
            }
        }
        val list = if (vodIds.isEmpty()) {
            emptyList()
        } else {
            // Vod streams come from itemBinding and are filtered and reordered like live.
            val map2 = viewModel.itemBinding.getVodStreamsByIds(vodIds)
                .filter { vodStreamEntity -> vodStreamEntity.categoryId !in vodHiddenIds }
                .associateBy(VodStream::streamId)
            vodIds.mapNotNull { id2 ->
                map2[id2]?.let { entity2 ->
                    VodItem(entity2, true)
                }
            }
        }
        val list2 = if (seriesIds.isEmpty()) {
            emptyList()
        } else {
            // Series are keyed by seriesId rather than streamId.
            val map3 = viewModel.vodSource.getSeriesItemsByIds(seriesIds)
                .filter { seriesItemEntity -> seriesItemEntity.categoryId !in seriesHiddenIds }
                .associateBy(SeriesItem::seriesId)
            seriesIds.mapNotNull { id3 ->
                map3[id3]?.let { entity3 ->
                    SeriesItemRow(entity3, true)
                }
            }
        }
        // Replaces the whole state, ignoring the previous value, so all three lists change
        // together.
        viewModel.stateFlow.update { _ ->
            ScreenState(liveList, list, list2)
        }
    }
}
