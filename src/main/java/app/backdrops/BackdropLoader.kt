/*
 * Fetches missing backdrop URLs for movies, then for series, from the portal's player API, one
 * request at a time. Session settings supply the URL and credentials, and only ids absent from the
 * given backdrop maps are requested. New results go into a copy of each map. That copy is trimmed,
 * saved and merged with the icons or covers through CategoriesActivity, then passed to that card's
 * observer with a toast on the main thread.
 */
package app.backdrops

import android.widget.Toast
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodStream
import com.synolix.nnland.data.remote.dto.SeriesInfoDto
import com.synolix.nnland.data.remote.dto.VodInfoDto
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BackdropLoader(
    private val activity: CategoriesActivity,
    private val vodStreams: List<VodStream>,
    private val vodBackdrops: MutableMap<Int, String>,
    private val seriesItems: List<SeriesItem>,
    private val seriesBackdrops: MutableMap<Int, String>,
) {
    suspend fun load() {
        val store = activity.settingsStore()

        val user  = store.getSetting("session.username") ?: ""
        val pass  = store.getSetting("session.password") ?: ""
        val host  = store.getSetting("session.portal_host") ?: ""
        val scheme = (store.getSetting("session.portal_scheme") ?: "").ifBlank { "http" }
        // A blank password is allowed, but without a username or host nothing is fetched and
        // neither map changes.
        if (user.isBlank() || host.isBlank()) return
        val baseUrl = "$scheme://$host/player_api.php"

        // VOD backdrops
        val missingVod = vodStreams.filter { it.streamId !in vodBackdrops }
        if (missingVod.isNotEmpty()) {
            // The caller's map is only read, so this copy can grow only by ids found in this pass.
            val updatedVod = vodBackdrops.toMutableMap()
            for (vod in missingVod) {
                delay(200L) // pause between requests
                // Any failure of the request yields null, so that stream is skipped and stays
                // missing.
                val info: VodInfoDto? = runCatching {
                    activity.xtream.getVodInfo(baseUrl, user, pass, vod.streamId, "get_vod_info").info
                }.getOrNull()
                // The first non-blank entry is used, and an absent or all-blank list leaves the
                // stream without a backdrop.
                val backdrop = info?.backdropPath?.firstOrNull { !it.isNullOrBlank() }
                if (backdrop != null) updatedVod[vod.streamId] = backdrop
            }
            // For example, 3 known entries plus 2 new hits give 5 > 3, so results are saved, while
            // with no hits the size stays 3 and nothing is saved or shown.
            if (updatedVod.size > vodBackdrops.size) {
                // Ids whose streams are no longer in the list are dropped before saving.
                val trimmedVod = updatedVod.filter { (id, _) -> id in vodStreams.map { it.streamId } }
                CategoriesActivity.saveBackdrops(activity, "home.backdrops.vod", trimmedVod)
                val backdropHits = CategoriesActivity.mergeBackdrops(
                    activity,
                    vodStreams.map { it.streamId to it.streamIcon },
                    updatedVod,
                )
                // Observer and Toast calls touch the UI, so they run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // The movie card's slideshow shows the new backdrops from now on.
                    activity.primaryObserver?.showCategories(backdropHits)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.toast_backdrops_done, backdropHits.size),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

        // Series backdrops
        val missing = seriesItems.filter { it.seriesId !in seriesBackdrops }
        // Returning here ends load, since series are the last step.
        if (missing.isEmpty()) return

        val updated = seriesBackdrops.toMutableMap()
        for (series in missing) {
            delay(200L)
            val info: SeriesInfoDto? = runCatching {
                activity.xtream.getSeriesInfo(baseUrl, user, pass, series.seriesId, "get_series_info").info
            }.getOrNull()
            val backdrop = info?.backdropPath?.firstOrNull { !it.isNullOrBlank() }
            if (backdrop != null) updated[series.seriesId] = backdrop
        }

        if (updated.size <= seriesBackdrops.size) return
        val trimmed = updated.filter { (id, _) -> id in seriesItems.map { it.seriesId } }
        CategoriesActivity.saveBackdrops(activity, "home.backdrops.series", trimmed)
        val backdropHits = CategoriesActivity.mergeBackdrops(
            activity,
            seriesItems.map { it.seriesId to it.cover },
            updated,
        )
        withContext(Dispatchers.Main) {
            // The series card's slideshow shows the new backdrops from now on.
            activity.secondaryObserver?.showCategories(backdropHits)
            Toast.makeText(
                activity,
                activity.getString(R.string.toast_backdrops_done, backdropHits.size),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
