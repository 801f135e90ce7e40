/*
 * Reads the series backdrop map saved under the key BackdropLoader writes.
 */
package app.backdrops

import com.synolix.nnland.ui.categories.CategoriesActivity

class SeriesBackdropLoader(private val activity: CategoriesActivity) {
    suspend fun load(): Map<Int, String> =
        CategoriesActivity.loadBackdrops(activity, "home.backdrops.series")
}
