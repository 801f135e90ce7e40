package app.backdrops

import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.ui.categories.CategoriesActivity

/**
 * Fewer than 8 are returned when fewer than 8 of the 14 have a cover.
 */
class SeriesWithCoverLoader(private val activity: CategoriesActivity) {
    // 14 most recently modified series, keeping up to 8 that have a cover
    suspend fun load(): List<SeriesItem> =
        activity.seriesDao.recentByLastModified(14)
            .filter { !it.cover.isNullOrBlank() }
            .take(8)
}
