package app.multiscreen

import com.synolix.nnland.data.local.db.entities.LiveStream

/**
 * Queries Room for streams whose name contains [query] and populates [adapter].
 *
 * The query is trimmed before matching. At most 400 results are returned.
 */
internal suspend fun LiveChannelsFragment.searchStreams(
    adapter: StreamAdapter,
    query: String,
) {
    // Matches the query anywhere in the name. For example, " news " becomes "%news%".
    // Rows arrive by categoryId, then num, then name.
    val results = liveStreamDao.searchInCategoryOrder("%" + query.trim() + "%", 400)
    adapter.items.clear()
    adapter.items.addAll(results)
    adapter.notifyDataSetChanged()
}
