package app.browse

import androidx.lifecycle.viewModelScope
import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun RestoreCategoryCoroutine(
    activity: ChannelListActivity
) {

    // Only live channels restore the last selected category.
    val savedCategoryId =
        if (activity.viewModel.channelKind == Category.LIVE) {
            activity.settingsStore.getSetting(
                "lastCategory.${activity.viewModel.channelKind.name.lowercase()}"
            )?.takeIf {
                // A blank value counts as no saved category; a null selection is saved as an empty
                // string.
                it.isNotBlank()
            }
        } else {
            null
        }

    // Launched rather than awaited, so this returns before MainCoroutine runs.
    activity.viewModel.viewModelScope.launch {

        MainCoroutine(
            activity.viewModel,
            savedCategoryId
        )
    }
}

/**
 * Picks the category the browser opens on, once the category list is there: the saved live
 * category, else the splash shortcut's channel_initial_category, else the first entry.
 */
suspend fun MainCoroutine(viewModel: BrowseViewModel, savedCategoryId: String?) {
    val categories = viewModel.uiState.first { it.categories.isNotEmpty() }.categories
    val target = listOf(savedCategoryId, viewModel.initialCategory)
        .firstOrNull { id -> id != null && categories.any { it.id == id } }
        ?: categories.first().id
    if (target != null) viewModel.selectCategory(target)
}
