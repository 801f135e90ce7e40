package app.browse

import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlinx.coroutines.CoroutineScope

/** On opening an item: saves it as the category's last stream, and the category as the last one. */
class SaveCategoryCoroutine(
    private val activity: ChannelListActivity,
    private val selectedId: String?,
    private val lastStream: FavoriteItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        activity.settingsStore.putSetting(
            key = activity.lastStreamKey(selectedId),
            value = lastStream.id.toString()
        )

        // Key must match the one RestoreCategoryCoroutine reads; a null selection is stored as an
        // empty string.
        activity.settingsStore.putSetting(
            key = "lastCategory.${activity.viewModel.channelKind.name.lowercase()}",
            value = selectedId.orEmpty()
        )
    }
}
