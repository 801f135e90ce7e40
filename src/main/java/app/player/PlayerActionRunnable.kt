/*
 * Runs one player UI action on the activity, chosen by an integer code, so each action can be
 * posted as a Runnable and run later. Codes hide views, move focus, rescale, hide controls or
 * start playback. Code 6 resizes the control button row. Any code not listed, including 11, shows
 * the info banner.
 */
package app.player

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import com.synolix.nnland.ui.player.PlayerActivity

class PlayerActionRunnable(val activity: PlayerActivity, val action: Int) : Runnable {
    override fun run() {
        val a = activity
        when (action) {
            0 -> a.binding.bufferingIndicator.visibility = View.GONE
            1 -> a.updateAspectRatio()
            2, 3 -> a.applyScaleMode()
            4 -> a.binding.centerButton.requestFocus()
            5 -> a.binding.episodeNav.visibility = View.GONE
            6 -> {
                // Size the visible control buttons so the row fits the screen width
                val b = a.binding
                val allButtons = listOf(
                    b.firstControlButton,
                    b.secondControlButton,
                    b.thirdControlButton,
                    b.fourthControlButton,
                    b.fifthControlButton,
                    b.sixthControlButton,
                    b.seventhControlButton
                )
                val visibleButtons = allButtons.filter { it.visibility == View.VISIBLE }
                if (visibleButtons.isNotEmpty()) {
                    val orientation = a.resources.configuration.orientation
                    val (btnPx, gapPx) = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val available = a.resources.displayMetrics.widthPixels - a.dpToPx(40)
                        val gap = a.dpToPx(6)
                        // Example: 1080px wide, 5 buttons, with dpToPx giving 120 for 40 and 18
                        // for 6, gives (960 - 72) / 5 = 177, then clamps to the 44dp size.
                        val size = ((available - gap * (visibleButtons.size - 1)) / visibleButtons.size).coerceIn(a.dpToPx(34), a.dpToPx(44))
                        size to gap
                    } else { a.dpToPx(44) to a.dpToPx(8) }
                    // Padding stays at 10/44 of the button size, so a 132px button gets 30px.
                    val iconPad = (btnPx * 10 / 44)
                    visibleButtons.forEachIndexed { idx, btn ->
                        val lp = btn.layoutParams as LinearLayout.LayoutParams
                        lp.width = btnPx
                        lp.height = btnPx
                        // Only the first button has no leading gap, so n buttons use n - 1 gaps,
                        // matching the width sum above.
                        lp.marginStart = if (idx == 0) 0 else gapPx
                        lp.marginEnd = 0
                        btn.layoutParams = lp
                        btn.setPadding(iconPad, iconPad, iconPad, iconPad)
                    }
                }
            }
            7 -> a.binding.seekBar.requestFocus()
            8 -> if (a.sidePanelOpen) a.binding.episodeNavList.requestFocus()
            9 -> a.binding.topBar.visibility = View.GONE
            10 -> a.hideAllControls()
            // A posted runnable can still fire after finishing starts, and this keeps playback
            // from starting then.
            12 -> if (!a.isFinishing) {
                a.startPlayback()
            }
            else -> a.showInfoBanner()
        }
    }
}
