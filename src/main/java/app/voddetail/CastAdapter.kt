/*
 * Shows TMDB cast members as cards built in code. Each card is a fixed-width vertical column with
 * a circle-cropped photo above a name of up to two lines. Assigning a new items list rebinds the
 * whole list. Tapping a card passes its member to the callback given at construction.
 */
package app.voddetail

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.synolix.nnland.data.remote.dto.TmdbCastMember

/** TMDB cast row of the movie and series detail screens: photo and name; a tap opens the person. */
class CastAdapter(private val onClick: (TmdbCastMember) -> Unit) : RecyclerView.Adapter<CastAdapter.Holder>() {
    var items: List<TmdbCastMember> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    class Holder(val card: LinearLayout, val photo: android.widget.ImageView, val name: TextView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val ctx = parent.context
        /**
         * Sizes are in dp and multiplied by the screen density. At density 2.0 the card is 192 px
         * wide and the photo is 144 px square.
         */
        val d = ctx.resources.displayMetrics.density
        val card = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isFocusable = true
            layoutParams = RecyclerView.LayoutParams((96 * d).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val photo = android.widget.ImageView(ctx).apply { layoutParams = LinearLayout.LayoutParams((72 * d).toInt(), (72 * d).toInt()) }
        val name = TextView(ctx).apply { setTextColor(0xFFFFFFFF.toInt()); gravity = Gravity.CENTER; maxLines = 2 }
        card.addView(photo)
        card.addView(name)
        return Holder(card, photo, name)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val member = items[position]
        holder.name.text = member.name.orEmpty()
        // A null profilePath gives null data, so no URL is built. Otherwise the path is appended
        // to the fixed w185 image base.
        holder.photo.load(member.profilePath?.let { "https://image.tmdb.org/t/p/w185$it" }) {
            transformations(CircleCropTransformation())
        }
        // The listener is set again on every bind, so a recycled card reports the member it now
        // shows.
        holder.card.setOnClickListener { onClick(member) }
    }

    override fun getItemCount() = items.size
}
