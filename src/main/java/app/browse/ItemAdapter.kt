package app.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.J
import androidx.recyclerview.widget.DiffUtil
import app.catchup.ClickHandler
import coil.Coil
import coil.request.ImageRequest
import com.synolix.nnland.R

/**
 * The browser's grid (also called BrowseContentAdapter by its render): one tile per item, a star
 * for favourites (favoriteIds, refreshed with the "fav" payload). A click opens the item
 * (ClickHandler kind 3 → onClick); a long click goes to onLongClick.
 */
class ItemAdapter(
    @JvmField val kind: Category,
    @JvmField val onClick: (FavoriteItem) -> Any?,
    @JvmField val onLongClick: (FavoriteItem) -> Any?,
) : BrowseContentAdapter() {
    /** The favourite ids as the tile holder reads them. */
    val selectedIds: Set<Int> get() = favoriteIds

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(this, ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = getItem(position)
        val b = ChannelItemBinding.bind(holder.itemView)
        b.title.text = item.name
        if (kind != Category.LIVE) {
            b.badge.text = item.badge
            b.badge.visibility = if (item.badge.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        val placeholder = if (kind == Category.LIVE) R.drawable.ic_tv_channels_24 else R.drawable.poster_placeholder
        Coil.imageLoader(b.poster.context).enqueue(
            ImageRequest.Builder(b.poster.context).data(item.iconUrl?.takeIf { it.isNotBlank() })
                .target(b.poster).placeholder(placeholder).error(placeholder).crossfade(true).build()
        )
        holder.bind(item)
        b.root.setOnClickListener(ClickHandler(this, item, 3))
        b.root.setOnLongClickListener { onLongClick(item); true }
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, payloads: MutableList<Any>) {
        // A favourites change only redraws the star.
        if (payloads.contains("fav")) holder.bind(getItem(position))
        else onBindViewHolder(holder, position)
    }
}

/** The item diff (ItemDiffCallback kind 1) typed for the grid's items. */
@Suppress("UNCHECKED_CAST")
internal fun favoriteDiff() = ItemDiffCallback(1) as DiffUtil.ItemCallback<FavoriteItem>

/** The grid adapter as the browser's render knows it: the favourite ids its stars show. */
abstract class BrowseContentAdapter : J<FavoriteItem, ChannelViewHolder>(favoriteDiff()) {
    @JvmField var favoriteIds: Set<Int> = emptySet()
}
