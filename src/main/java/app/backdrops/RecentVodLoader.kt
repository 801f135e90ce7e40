/*
 * Takes the rows from getRecentSync(14), drops those whose icon is null or blank, and keeps at
 * most the first eight.
 */
package app.backdrops

import com.synolix.nnland.data.local.db.entities.VodStream
import com.synolix.nnland.ui.categories.CategoriesActivity

internal suspend fun RecentVodLoader(activity: CategoriesActivity): List<VodStream> {
    return activity.vodStreamDao.getRecentSync(14)
        .filter { !it.streamIcon.isNullOrBlank() }
        .take(8)
}
