package app.search

import com.synolix.nnland.ui.search.SearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the favourite badges of the search rows: reloads the favourite ids of each type into
 * the three adapters and redraws them (launched by the search render on every state; the
 * continuation argument is the Java caller's and unused).
 */
class SearchRefreshJob(
    private val activity: SearchActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = activity.favoriteDao
        activity.liveAdapter.selectedIds = dao.getFavoriteIds("live").map { it.contentId }.toSet()
        activity.vodAdapter.selectedIds = dao.getFavoriteIds("vod").map { it.contentId }.toSet()
        activity.seriesAdapter.selectedIds = dao.getFavoriteIds("series").map { it.contentId }.toSet()
        activity.liveAdapter.notifyDataSetChanged()
        activity.vodAdapter.notifyDataSetChanged()
        activity.seriesAdapter.notifyDataSetChanged()
    }
}
