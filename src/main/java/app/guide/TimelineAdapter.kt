/*
 * Binds one guide row per CatchUpState, with a channel header showing name and logo and a
 * horizontally scrolling twelve-hour timeline of program cells placed by time. Pixel positions
 * derive from windowStart, the hour width and now. Each row's HorizontalScrollView is registered
 * with the shared ScrollSync while it is attached to the window and removed again on detach.
 */
package app.guide

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.catalog.AppUtils
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.synolix.nnland.R

class TimelineAdapter(
    val scrollSync: ScrollSync,
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<TimelineViewHolder>() {
    @JvmField val rows = ArrayList<CatchUpState>()
    @JvmField var windowStart = System.currentTimeMillis()
    var pixelsPerHour = 600f
        get() = hourWidth
    var nowMillis = System.currentTimeMillis()
        get() = now
    /** The hour width and the time of "now" as the guide's render sets them (pixelsPerHour, nowMillis read them). */
    @JvmField var hourWidth = 600f
    @JvmField var now = System.currentTimeMillis()

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val row = rows[position]
        val windowStart = windowStart
        val pxPerHour = pixelsPerHour
        val now = nowMillis
        val stream = row.stream
        holder.stream = stream
        val itemBinding = holder.binding
        itemBinding.channelName.text = stream.name
        val channelLogo = itemBinding.channelLogo
        val streamIcon = stream.streamIcon
        // A null or blank icon shows the default channel drawable. Otherwise Coil loads the icon,
        // using that same drawable as placeholder and error image.
        if (streamIcon == null || streamIcon.isBlank()) {
            channelLogo.setImageResource(R.drawable.ic_tv_channels_24)
        } else {
            Coil.imageLoader(channelLogo.context).enqueue(
                ImageRequest.Builder(channelLogo.context)
                    .data(streamIcon)
                    .target(channelLogo)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_tv_channels_24)
                    .error(R.drawable.ic_tv_channels_24)
                    .build()
            )
        }
        val container = itemBinding.timelineContainer
        // Holders are reused across rows, so the previous row's cells must be cleared before new
        // ones are added.
        container.removeAllViews()

        // The timeline spans twelve hours.
        val totalWidth = (12 * pxPerHour).toInt()
        // With the default 600 px per hour the container is 7200 px wide.
        val containerParams = container.layoutParams.apply { width = totalWidth }
        container.layoutParams = containerParams

        val ctx = container.context
        val dp = holder.density
        // The gap between cells and the minimum cell width scale with density, so at density 2
        // they come to 6 px and 192 px.
        val gap = (3 * dp).toInt()
        val minCell = (96 * dp).toInt()
        val noGuideText = ctx.getString(R.string.guide_no_program)
        val currentBg = androidx.core.app.f_2.b(ctx, R.color.ui_search_active)
        val futureBg = androidx.core.app.f_2.b(ctx, R.color.ui_search_inactive)

        val programs = row.programs
        val inflater = holder.inflater

        // A channel with no programs gets one placeholder cell two hours wide, drawn in the
        // current-program style.
        if (programs.isEmpty()) {
            val placeholder = (inflater.inflate(R.layout.item_guide_program, container, false) as TextView).apply {
                text = noGuideText
                setBackgroundResource(R.drawable.bg_guide_program_current)
                setTextColor(currentBg)
            }
            val w = (2 * pxPerHour).toInt() - gap
            val params = FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(placeholder, params)
        } else {
            for (slot in programs) {
                // Offset from the window start in pixels, clamped at 0. At 600 px per hour, a slot
                // starting 1.5 hours after windowStart sits 900 px in, and one that began earlier
                // starts at the left edge.
                val startOffset = (((slot.start - windowStart).coerceAtLeast(0L)) / 3_600_000f * pxPerHour).toInt()
                val cellStart = maxOf(slot.start, windowStart)
                val cellEnd = slot.end
                // Only the part of the slot after windowStart is measured, less the gap. A
                // one-hour slot at 600 px per hour and density 2 gives 600 minus 6, that is 594
                // px, and any width under minCell is raised to minCell.
                val rawWidth = ((cellEnd - cellStart) / 3_600_000f * pxPerHour).toInt() - gap
                val width = if (rawWidth < minCell) minCell else rawWidth
                // The slot is current when now falls in its half-open range, with start inclusive
                // and end exclusive.
                val isCurrent = now in slot.start until cellEnd

                val cell = (inflater.inflate(R.layout.item_guide_program, container, false) as TextView).apply {
                    text = if (slot.title.isBlank()) noGuideText else slot.title
                    setBackgroundResource(if (isCurrent) R.drawable.bg_guide_program_current else R.drawable.bg_guide_program)
                    setTextColor(if (isCurrent) currentBg else futureBg)
                    setOnClickListener { holder.onTimelineClick() }
                }
                val params = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                params.leftMargin = startOffset
                container.addView(cell, params)
            }
        }

        val nowOffset = ((now - windowStart) / 3_600_000f * pxPerHour).toInt()
        // The now marker, 2 dp wide, is drawn only when now lies inside the twelve-hour span. A
        // now before windowStart gives a negative offset and no line.
        if (nowOffset in 0..totalWidth) {
            val nowLine = View(ctx).apply {
                setBackgroundColor(AppUtils.resolveThemeColor(ctx, R.attr.colorPrimary))
            }
            val lineParams = FrameLayout.LayoutParams((2 * dp).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            lineParams.leftMargin = nowOffset
            container.addView(nowLine, lineParams)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide_row, parent, false)
        // missingId is advanced just before each lookup, so the exception below names the first
        // required child that was not found.
        var missingId = R.id.channel_header
        val channelHeader = ViewBindings.findChildViewById<FrameLayout>(view, R.id.channel_header)
        if (channelHeader != null) {
            missingId = R.id.logo
            val channelLogo = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.logo)
            if (channelLogo != null) {
                missingId = R.id.name
                val channelName = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                if (channelName != null) {
                    missingId = R.id.timeline_container
                    val timelineContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.timeline_container)
                    if (timelineContainer != null) {
                        missingId = R.id.timeline_scroll
                        val timelineScroll = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.timeline_scroll)
                        if (timelineScroll != null) {
                            val binding = TimelineItemBinding(
                                view as LinearLayout,
                                channelHeader,
                                channelLogo,
                                channelName,
                                timelineContainer,
                                timelineScroll
                            )
                            return TimelineViewHolder(binding, clickListener)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewAttachedToWindow(holder: TimelineViewHolder) {
        val timelineScroll = holder.binding.timelineScroll
        // Each attached row's scroll view joins the shared ScrollSync, and the detach path below
        // undoes this.
        scrollSync.attach(timelineScroll)
    }

    override fun onViewDetachedFromWindow(holder: TimelineViewHolder) {
        val timelineScroll = holder.binding.timelineScroll
        val sync = scrollSync
        // From API 23 the listener is removed through Api23Compat. Older versions take the stored
        // observer and listener pair out of scrollListeners by hand.
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Compat.removeListener(timelineScroll)
        } else {
            sync.scrollListeners.remove(timelineScroll)?.let { pair ->
                val observer = pair.first
                val listener = pair.second
                // The listener is removed only while that ViewTreeObserver is still alive, since a
                // dead observer rejects the call with an exception.
                if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
            }
        }
        // The view is dropped from attached on every API level, whichever branch ran.
        sync.attached.remove(timelineScroll)
    }
}
