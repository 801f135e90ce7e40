package app.browse

import android.os.Bundle

// The browser's "bring an item back" request (a continue-watching or catch-up item handed to the
// browser): RepeatOnLifecycleCoroutine either opens it in the player at once or selects its
// category and brings it back into view.

/** An item to bring back: where it lives (the favourites, or a live channel's group). */
class CatchUpItem(
    @JvmField val item: FavoriteItem,
    @JvmField val isFavorite: Boolean,
    @JvmField val tvGroup: String,
)

/** A request with the browser's content kind, as the player takes it. */
class CatchUpData(val item: CatchUpItem, val kind: ContentType) {
    fun createPlayerMediaData(): PlayerMediaData = PlayerMediaData(item.item.id, item.item.name, item.tvGroup, kind.key())
}

/** The player's start extras (stream_id, stream_name, category_id, content_type). */
class PlayerMediaData(val streamId: Int, val name: String, val categoryId: String?, val contentType: String) {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("stream_id", streamId)
        putString("stream_name", name)
        putString("category_id", categoryId)
        putString("content_type", contentType)
    }
}

/** The app's player screen. */
typealias ExoPlayerActivity = com.synolix.nnland.ui.player.PlayerActivity
