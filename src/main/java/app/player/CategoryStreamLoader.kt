/*
 * Loads the live channels of one category into the player. It does this either through load() or
 * when invoked as a suspend block with a CoroutineScope, which it ignores.
 */
package app.player

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.ui.player.PlayerActivity

class CategoryStreamLoader(private val activity: PlayerActivity, private val category: LiveCategory) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The chip click's form (ClickHandler kind 13): launched as a coroutine block. */
    constructor(activity: PlayerActivity, category: LiveCategory, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity, category)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        PlayerActivity.loadLiveChannels(activity, category.id)
    }
}
