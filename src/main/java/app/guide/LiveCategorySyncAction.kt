/*
 * Reads the visible live categories and publishes them to the UI state with the first one selected
 * and an hour-rounded sync time. It then loads that first category, or clears the loading flag
 * when there are none.
 */
package app.guide

import kotlinx.coroutines.flow.update
import java.util.Calendar

suspend fun liveCategorySyncAction(viewModel: LiveContentViewModel) {
    val categories = viewModel.categoryFilter.getVisibleLiveCategories()
    
    val guideCategories = categories.map {
        GuideCategory(it.id, it.name)
    }
    
    val firstCategoryId = guideCategories.firstOrNull()?.id
    
    // Truncate the current time to the start of the hour
    val cal = Calendar.getInstance().apply {
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // For example, 14:37:52.120 becomes 14:00:00.000 on the same day.
    val now = cal.timeInMillis
    
    viewModel.uiState.update { 
        it.copy(categories = guideCategories, selectedCategoryId = firstCategoryId, lastSyncedAt = now)
    }
    
    if (firstCategoryId != null) {
        viewModel.loadCategory(firstCategoryId)
    } else {
        // With no category, loadCategory is skipped, so isLoading is cleared here instead.
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
