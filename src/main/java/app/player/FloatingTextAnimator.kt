/*
 * Keeps spawning TextViews with a random string, size and colour at the top of the anchor view.
 * Each one fades in while drifting up, sideways and rotating, and is then handed to ViewRemover.
 * The loop pauses 380 to 600 ms on every pass. It only spawns once both views have a size and the
 * layout holds fewer than 18 children.
 */
package app.player

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.synolix.nnland.ui.player.PlayerActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun animateFloatingTexts(
    layout: FrameLayout,
    anchorView: View,
    activity: PlayerActivity,
    texts: List<String>,
    colors: IntArray
) {
    // Runs only while a job is present and active
    while (coroutineContext[Job]?.isActive == true) {
        // The 18-child cap counts every child of the layout, not only these texts.
        if (layout.width > 0 && layout.height > 0 && anchorView.width > 0 && layout.childCount < 18) {
            val tv = TextView(activity).apply {
                text = texts.random()
                textSize = (16..30).random().toFloat()
                setTextColor(colors.random())
                alpha = 0f
                elevation = 1f
            }
            // Horizontal centre and top edge of the anchor.
            val anchorX = anchorView.x + anchorView.width / 2f
            val anchorY = anchorView.y
            // Keeps the start 20 px inside each edge of the anchor, or at its centre when the anchor
            // is narrower than 40 px. For example, a 200 px anchor gives -80..80.
            val jitter = (-(anchorView.width / 2 - 20).coerceAtLeast(0)..(anchorView.width / 2 - 20).coerceAtLeast(0)).random()
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.addView(tv, params)
            tv.translationX = anchorX - 16f + jitter
            tv.translationY = anchorY - 12f
            val driftX = (-60..60).random().toFloat()
            // Moving by -(anchorY - 24) from a start of anchorY - 12 ends every text at
            // translationY 12; an anchor at y 500 starts at 488 and moves up 476.
            val floatY = anchorY - 24f
            val spin = (-25..25).random().toFloat()
            val duration = 2600L + (0..900).random()
            tv.animate().alpha(0.85f).setDuration(220).start()
            tv.animate().translationXBy(driftX).translationYBy(-floatY).rotation(spin)
                .setDuration(duration).setInterpolator(DecelerateInterpolator(1.2f))
                .withEndAction(ViewRemover(tv, layout, 0)).start()
        }
        // Waits even on passes where nothing was spawned.
        delay(380 + (0..220).random().toLong())
    }
}
