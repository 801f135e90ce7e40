/*
 * Shows the radio stations in a RecyclerView and marks the chosen one. The adapter keeps the
 * stations in items, plus a selected id and a playing flag. updateSelection sets both and rebinds
 * every row. onBindViewHolder compares each row's streamId with the selected id to set the row's
 * selected look, and shows the indicator only when that row is both selected and playing. Each
 * holder keeps the stream it last bound so its click handler can pass it on.
 */
package app.radio.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickHandler
import coil.load
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveStream

/** One radio station row; a click (ClickHandler kind 15) hands its stream to the callback. */
class LiveStreamHolder(view: View, @JvmField val callback: (LiveStream) -> Unit) : RecyclerView.ViewHolder(view) {
    /**
     * Set on every bind, so a reused holder reports the station it shows now and not an earlier
     * one; null until the first bind.
     */
    @JvmField var stream: LiveStream? = null
    val logo: ImageView = view.findViewById<ImageView>(R.id.logo)!!
    val name: TextView = view.findViewById<TextView>(R.id.name)!!
    val indicator: ImageView = view.findViewById<ImageView>(R.id.indicator)!!

    init {
        view.setOnClickListener(ClickHandler(15, this))
    }
}

/** The radio station list; the playing (or chosen) station is marked. */
class StreamListAdapter(private val onClick: (LiveStream) -> Unit) : RecyclerView.Adapter<LiveStreamHolder>() {
    val items: MutableList<LiveStream> = ArrayList()
    private var selectedId: Int? = null
    private var playing = false

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LiveStreamHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_radio_station, parent, false), onClick
    )

    override fun onBindViewHolder(holder: LiveStreamHolder, position: Int) {
        val stream = items[position]
        holder.stream = stream
        holder.name.text = stream.name
        // A blank icon is passed as null rather than as an empty URL; while loading and on failure
        // the row shows the default station drawable.
        holder.logo.load(stream.streamIcon?.takeIf { it.isNotBlank() }) {
            placeholder(R.drawable.player_station)
            error(R.drawable.player_station)
        }
        val selected = stream.streamId == selectedId
        holder.itemView.isSelected = selected
        // Example: with selectedId 7 and playing false, row 7 is selected but has no indicator;
        // after updateSelection(7, true) the indicator shows.
        holder.indicator.visibility = if (selected && playing) View.VISIBLE else View.GONE
    }

    /** updateSelection as the station click (ActionDispatcher kind 7) calls it. */
    fun setSelectedStream(streamId: Int, isPlaying: Boolean) = updateSelection(streamId, isPlaying)

    /** Marks [streamId] (null: none) and whether it is playing. */
    fun updateSelection(streamId: Int?, isPlaying: Boolean) {
        selectedId = streamId
        playing = isPlaying
        // The whole list is rebound because the previously and newly selected rows can be anywhere
        // in it.
        notifyDataSetChanged()
    }
}
