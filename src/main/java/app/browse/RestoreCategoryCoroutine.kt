/*
 * Reads the last category for live channels only, stored under a key such as "lastCategory.live",
 * and treats a blank or missing value as none. It then starts MainCoroutine with that value in the
 * view model's scope and returns without waiting for it.
 */
package app.browse

import androidx.lifecycle.viewModelScope
import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlinx.coroutines.launch

suspend fun RestoreCategoryCoroutine(
    activity: ChannelListActivity
) {

    // Only live channels restore the last selected category.
    val savedCategoryId =
        if (activity.viewModel.channelKind == ContentType.LIVE) {
            activity.prefs.getSetting(
                "lastCategory.${activity.viewModel.channelKind.name.lowercase()}"
            )?.takeIf {
                it.isNotBlank()
            }
        } else {
            null
        }

    activity.viewModel.viewModelScope.launch {

        MainCoroutine(
            activity.viewModel,
            savedCategoryId
        )
    }
}
