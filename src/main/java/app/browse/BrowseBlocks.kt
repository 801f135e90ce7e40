package app.browse

import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The browser's coroutine jobs in the form its Java helpers launch them in: coroutine blocks made
// with a trailing continuation (not used).

/** Remembers the item opened and its category (the grid's click, ItemClickHandler mode 1). */
class SaveCategoryCoroutine(
    private val activity: ChannelListActivity,
    private val selectedId: String?,
    private val item: FavoriteItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SaveCategoryCoroutine(activity, selectedId, item)
}

/** Scrolls the grid to the item last opened in [categoryId] (a newly shown category). */
class ScrollToChannelCoroutine(
    private val activity: ChannelListActivity,
    private val categoryId: String?,
    private val streams: List<FavoriteItem>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ScrollToChannelCoroutine(activity, categoryId, streams)
}
