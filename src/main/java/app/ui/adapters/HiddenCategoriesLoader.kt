/*
 * Replaces the adapter's category list and hidden-id set with fresh data for the activity's
 * category type, then redraws the list.
 */
package app.ui.adapters

import android.view.View
import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity

internal suspend fun HiddenCategoriesLoader(activity: HideCategoriesActivity) {
        // Each DAO row becomes an id-to-name pair; an unrecognised type yields an empty list,
        // which shows the empty text and hides the list.
        val all = when (activity.categoryType) {
            "series" -> activity.seriesCategoryDao.getAllCategories().map { it.id to it.name }
            "vod"    -> activity.vodCategoryDao.getVodCategories().map { it.id to it.name }
            "live"   -> activity.liveCategoryDao.getAllCategories().map { it.id to it.name }
            else -> emptyList()
        }
        val adapter = activity.adapter
        val hidden = HideCategoriesActivity.loadHiddenCategories(activity, activity.categoryType)
        // Both collections are cleared before refilling so rows from an earlier load do not
        // linger, and notifyDataSetChanged then redraws every row.
        adapter.items.clear()
        adapter.items.addAll(all)
        adapter.hiddenIds.clear()
        adapter.hiddenIds.addAll(hidden)
        adapter.notifyDataSetChanged()
        activity.binding.emptyText.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
        activity.binding.categoriesList.visibility = if (all.isNotEmpty()) View.VISIBLE else View.GONE
}
