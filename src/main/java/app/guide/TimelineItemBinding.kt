/*
 * Holds one guide row's views as public fields; TimelineViewHolder hands the LinearLayout root to
 * RecyclerView as its item view.
 */
package app.guide

import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** The guide row's views (layout item_guide_row), bound by TimelineAdapter.onCreateViewHolder. */
class TimelineItemBinding(
    private val rootView: LinearLayout,
    @JvmField val channelHeader: FrameLayout,
    @JvmField val channelLogo: ShapeableImageView,
    @JvmField val channelName: TextView,
    @JvmField val timelineContainer: FrameLayout,
    @JvmField val timelineScroll: HorizontalScrollView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
