/*
 * Fills the parental-control list with the current tab's categories as id/name pairs and marks
 * which ids are locked. It then shows either the list or the empty view.
 */
package app.parental

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.ui.parental.ParentalControlActivity

internal suspend fun loadCategories(activity: ParentalControlActivity) {
    // Unknown kinds show an empty list.
    val categories = when (activity.category) {
        "series" -> activity.seriesCategoryDao.getAll().map { Pair(it.id, it.name) }
        "vod" -> activity.vodCategoryDao.getAll().map { Pair(it.id, it.name) }
        "live" -> activity.liveCategoryDao.getAll().map { Pair(it.id, it.name) }
        else -> emptyList()
    }
    val lockedIds = activity.readLockedIds(activity.category)
    val adapter = activity.adapter
    // Items and locked ids are both replaced before the single notifyDataSetChanged call, so the
    // redraw sees matching rows and lock marks.
    adapter.items.clear()
    adapter.items.addAll(categories)
    adapter.lockedIds.clear()
    adapter.lockedIds.addAll(lockedIds)
    adapter.notifyDataSetChanged()
    (activity.binding.emptyView as TextView).visibility =
        if (categories.isEmpty()) View.VISIBLE else View.GONE
    (activity.binding.categoryList as RecyclerView).visibility =
        if (!categories.isEmpty()) View.VISIBLE else View.GONE
}
