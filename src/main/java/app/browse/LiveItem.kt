package app.browse

import com.synolix.nnland.data.local.db.entities.LiveStream

/** A live channel as a grid item. */
data class LiveItem(@JvmField val raw: LiveStream, @JvmField val isFavorite: Boolean) :
    FavoriteItem(raw.streamId, raw.name, raw.streamIcon, null) {
    override fun isFavorite(): Boolean = isFavorite
    override fun toString(): String = "Live(raw=$raw, isFavorite=$isFavorite)"
}
