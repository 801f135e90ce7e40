/*
 * Saves the last watched stream's id under a per-category key and the category under the kind's
 * key. A null category is stored as an empty string, which RestoreCategoryCoroutine reads back as
 * none.
 */
package app.browse

import com.synolix.nnland.ui.channellist.ChannelListActivity

suspend fun SaveCategoryCoroutine(
    activity: ChannelListActivity,
    selectedId: String?,
    lastStream: FavoriteItem
) {

    activity.prefs.putSetting(
        key = ChannelListActivity.buildLastStreamKey(
            activity = activity,
            categoryId = selectedId
        ),
        value = lastStream.id.toString()
    )

    activity.prefs.putSetting(
        key = "lastCategory.${activity.viewModel.channelKind.name.lowercase()}",
        value = selectedId.orEmpty()
    )
}
