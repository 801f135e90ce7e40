/*
 * Positions the view just below the area the video is drawn in, fades it in and posts hideTask to
 * run 4000 ms later. hide() cancels that task and any running fade, then removes the view from
 * layout. show() falls back to hide() when the screen is not small or either video size is not
 * positive.
 */
package app.player

import android.view.View
import android.view.ViewGroup

class AutoHideController(@JvmField val view: View) {
    private val hideTask = FadeHider(this, 0)
    
    fun show(videoWidth: Int, videoHeight: Int, aspectRatio: Float, smallScreen: Boolean) {
        if (!smallScreen || videoWidth <= 0 || videoHeight <= 0) {
            hide()
            return
        }
        // Falls back to 16:9 when no positive aspect ratio is given.
        val ratio = if (aspectRatio > 0f) aspectRatio else 16f / 9f
        val fittedHeight = (videoWidth / ratio).toInt()
        val displayedHeight = if (fittedHeight > videoHeight) videoHeight else fittedHeight
        val margin = (12 * view.resources.displayMetrics.density).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1600x1000 area at 16:9 fits 900 px of video, so the margin is 500 + 450 +
        // 12 dp, just under the centred picture.
        params.topMargin = videoHeight / 2 + displayedHeight / 2 + margin
        view.layoutParams = params
        // Removing the pending task first keeps one hide queued, so each show() call restarts the
        // 4 s timer.
        view.removeCallbacks(hideTask)
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(200).start()
        view.postDelayed(hideTask, 4000)
    }
    
    fun hide() {
        view.removeCallbacks(hideTask)
        view.animate().cancel()
        view.visibility = View.GONE
    }
}
