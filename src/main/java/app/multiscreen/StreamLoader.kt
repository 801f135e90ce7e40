package app.multiscreen

/**
 * Loads all live streams for [categoryId] from Room and populates [adapter].
 */
internal suspend fun LiveChannelsFragment.loadStreams(
    adapter: StreamAdapter,
    categoryId: String,
) {
    val streams = liveStreamDao.getLiveStreamsByCategory(categoryId)
    // Replaces the whole list, so every row is refreshed rather than individual items.
    adapter.items.clear()
    adapter.items.addAll(streams)
    adapter.notifyDataSetChanged()
}
