/*
 * Sets up a channel cell once, when it is created, based on the adapter's content kind, and each
 * bind only refreshes the favorite star. Live channels get a square, padded, fit-to-center logo
 * with a caption bar below it and no badge. VOD and series get a portrait, center-cropped poster.
 * Every cell is clipped to a rounded outline, so the adapter's kind has to be set before any
 * holder is made.
 */
package app.browse

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.R

class ChannelViewHolder(
    private val adapter: ItemAdapter,
    private val b: ChannelItemBinding
) : RecyclerView.ViewHolder(b.root) {

    init {

        val tv = b.root

        (b.poster.layoutParams as ConstraintLayout.LayoutParams).apply {

            // The "H," prefix makes the height follow the width at the given width:height ratio,
            // so a 200px-wide cell gets a 200px square logo for live content and a 300px-tall
            // poster at 2:3.
            dimensionRatio =
                when (adapter.kind) {
                    ContentType.LIVE -> "H,1:1"
                    ContentType.VOD,
                    ContentType.SERIES -> "H,2:3"
                }

            b.poster.layoutParams = this
        }

        val isLive =
            adapter.kind == ContentType.LIVE

        b.poster.scaleType =
            if (isLive) {
                ImageView.ScaleType.FIT_CENTER
            } else {
                ImageView.ScaleType.CENTER_CROP
            }

        if (isLive) {

            val density =
                tv.resources.displayMetrics.density

            b.badge.visibility = View.GONE

            // Each side gets 10dp of padding, which is 20px at density 2.0, so the logo stays
            // clear of the rounded edges.
            b.poster.setPadding(
                (10 * density).toInt(),
                (10 * density).toInt(),
                (10 * density).toInt(),
                (10 * density).toInt()
            )

            (b.title.layoutParams as ConstraintLayout.LayoutParams).apply {

                bottomToBottom =
                    ConstraintLayout.LayoutParams.UNSET

                topToBottom =
                    b.poster.id

                startToStart =
                    ConstraintLayout.LayoutParams.PARENT_ID

                endToEnd =
                    ConstraintLayout.LayoutParams.PARENT_ID

                bottomToBottom =
                    ConstraintLayout.LayoutParams.PARENT_ID

                marginStart = 0
                marginEnd = 0
                bottomMargin = 0

                b.title.layoutParams = this
            }

            // A semi-transparent black behind the caption (alpha 0x99, about 60% opacity) keeps
            // the text readable over the logo.
            b.title.setBackgroundColor(
                0x99000000.toInt()
            )

            b.title.setPadding(
                (4 * density).toInt(),
                (5 * density).toInt(),
                (4 * density).toInt(),
                (6 * density).toInt()
            )

            b.title.minHeight =
                (38 * density).toInt()

            b.title.gravity =
                Gravity.CENTER
        }

        // The radius is 14dp, which is 28px at density 2.0, and clipToOutline trims the cell's
        // content to this rounded shape.
        val radius =
            14f *
                    tv.resources.displayMetrics.density

        tv.clipToOutline = true

        tv.outlineProvider =
            RoundOutlineProvider(radius)
    }

    fun bind(it: FavoriteItem) {

        // The star shows if the item is stored as a favorite or its id is in the adapter's
        // selectedIds. Otherwise it is set to GONE, so a recycled cell never keeps an old star.
        val showFavorite =
            it.isFavorite ||
                    adapter.selectedIds.contains(it.id)

        b.favoriteIcon.setImageResource(
            R.drawable.ic_star
        )

        b.favoriteIcon.visibility =
            if (showFavorite) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
