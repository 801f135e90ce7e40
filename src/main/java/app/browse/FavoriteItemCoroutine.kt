package app.browse

import kotlinx.coroutines.CoroutineScope

/** The confirmed removal of an item from "recently watched" or "continue watching" (ActionCallback mode 1). */
class FavoriteItemCoroutine(
    private val viewModel: BrowseViewModel,
    private val item: FavoriteItem,
) : suspend (CoroutineScope) -> Unit {
    /** The form ActionCallback launches it in (a coroutine block; the continuation is not used). */
    constructor(viewModel: BrowseViewModel, item: FavoriteItem, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, item)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFromHistory(item)
}
