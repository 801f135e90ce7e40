/*
 * Fills the player's category chip row and loads the channels for the active category. It first
 * looks up the current stream so that its category becomes activity.categoryId. It then builds one
 * checkable chip per filtered category and checks the chip whose id matches. Clicking a chip hands
 * off to CategoryStreamLoader. Nothing is shown or loaded when the category list is empty or fails
 * to load.
 */
package app.player

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.launch

class CategoryChipBuilder(private val activity: PlayerActivity) {
    suspend fun build() {
        // Preselect the category of the current stream, if there is one
        val streamIdFromDb = activity.streamId
        if (streamIdFromDb > 0) {
            // A failed lookup yields null and leaves categoryId unchanged, and a blank category id
            // is ignored too.
            val currentStream = runCatching { activity.liveStreamDao.getLiveStreamById(streamIdFromDb) }.getOrNull()
            val streamCategoryId = currentStream?.categoryId
            if (streamCategoryId != null && !streamCategoryId.isBlank()) {
                activity.categoryId = streamCategoryId
            }
        }
        val categories = runCatching { activity.adultFilter.getFilteredLiveCategories() }.getOrNull() ?: emptyList()
        if (categories.isNotEmpty()) {
            activity.binding.categoryScroll.visibility = View.VISIBLE
            activity.binding.categoryChipGroup.removeAllViews()
            for (category in categories) {
                val chip = Chip(activity, null)
                chip.text = category.name
                chip.isCheckable = true
                chip.isClickable = true
                chip.isFocusable = true
                chip.isChecked = category.id == activity.categoryId
                chip.tag = category.id
                // The load is launched in lifecycleScope, so it is cancelled along with the
                // activity's lifecycle.
                chip.setOnClickListener { activity.lifecycleScope.launch { CategoryStreamLoader(activity, category).load() } }
                activity.binding.categoryChipGroup.addView(chip)
            }
            // Auto-scroll to current stream's chip
            activity.binding.categoryScroll.post {
                // This runs after layout so that chip.left is measured. The list index equals the
                // child index because the group was cleared and then filled in list order.
                val idx = categories.indexOfFirst { it.id == activity.categoryId }
                if (idx >= 0) {
                    val chip = activity.binding.categoryChipGroup.getChildAt(idx)
                    if (chip != null) activity.binding.categoryScroll.smoothScrollTo(chip.left, 0)
                }
            }
            PlayerActivity.loadLiveChannels(activity, activity.categoryId)
        }
    }
}
