package app.browse

import androidx.recyclerview.widget.DiffUtil
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import com.synolix.nnland.data.remote.dto.EpisodeDto

/**
 * The list adapters' diff rule, by kind: 0 CategoryUi (same id), 1 and 5 FavoriteItem (same kind
 * of item, same id), 2 LiveStream (same streamId), 3 EpgListingDto (same id and start), 4
 * LiveCategory (same id), 6 EpisodeDto (same id). Contents are the same when the items are equal.
 */
class ItemDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as CategoryUi).id == (newItem as CategoryUi).id
        2 -> (oldItem as LiveStream).streamId == (newItem as LiveStream).streamId
        3 -> (oldItem as EpgListingDto).id == (newItem as EpgListingDto).id && oldItem.start == newItem.start
        4 -> (oldItem as LiveCategory).id == (newItem as LiveCategory).id
        6 -> (oldItem as EpisodeDto).id == (newItem as EpisodeDto).id
        else -> oldItem.javaClass == newItem.javaClass && (oldItem as FavoriteItem).id == (newItem as FavoriteItem).id
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
