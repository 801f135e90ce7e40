/*
 * Updates the stored hidden-category list for the activity's category type, then clears the adult
 * filter cache.
 */
package app.ui.adapters

import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity

internal suspend fun CategoryVisibilityToggle(
    activity: HideCategoriesActivity , hide: Boolean, categoryId: String) {
        val current = HideCategoriesActivity
            .loadHiddenCategories(activity, activity.categoryType).toMutableSet()
        // A true hide removes the id and false adds it; e.g. stored {3,7}, hide false, id 9 gives
        // "3,7,9", and adding an id already present changes nothing.
        if (hide) current.remove(categoryId) else current.add(categoryId)
        // Any unrecognised type falls back to the live key.
        val key = when (activity.categoryType) {
            "live" -> "categories.hidden.live"
            "vod" -> "categories.hidden.vod"
            "series" ->  "categories.hidden.series"
            else ->  "categories.hidden.live"
        }
        activity.prefs.putSetting(key, current.joinToString(","))
        activity.adultFilter.clearCache()
}
