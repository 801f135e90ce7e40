package app.guide

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.data.local.db.entities.LiveStream

/** One guide row; a click on any of its programme cells reports the row's channel. */
class TimelineViewHolder(
    val binding: TimelineItemBinding,
    private val clickListener: ItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    var stream: LiveStream? = null
    val density: Float = binding.root.resources.displayMetrics.density
    val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)

    fun onTimelineClick() {
        stream?.let { clickListener.onItemClick(it) }
    }
}
