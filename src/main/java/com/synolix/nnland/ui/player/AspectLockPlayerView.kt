package com.synolix.nnland.ui.player

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Custom [PlayerView] that locks its inner [AspectRatioFrameLayout] to
 * [forcedAspectRatio], re-applying the ratio after every layout pass.
 */
@UnstableApi
class AspectLockPlayerView(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs) {

    /** Aspect ratio to lock the frame to. 0 or less = use the video's own ratio. */
    var forcedAspectRatio: Float = 0f
        set(value) {
            // Skipping equal values avoids a needless relayout.
            if (field == value) return
            field = value
            updateAspectRatio()
            requestLayout()
        }

    private fun updateAspectRatio() {
        // Does nothing when there is no surface view or it is not inside an
        // AspectRatioFrameLayout.
        val frameLayout = videoSurfaceView?.parent as? AspectRatioFrameLayout ?: return
        val ratio = forcedAspectRatio
        if (ratio > 0f) {
            frameLayout.setAspectRatio(ratio)
        } else {
            player?.videoSize?.let { vs ->
                if (vs.width > 0 && vs.height > 0) {
                    // Display ratio includes non-square pixels; for example, 720x576 with a pixel
                    // ratio of 16/15 gives 768 / 576 ≈ 1.333.
                    frameLayout.setAspectRatio(
                        vs.width.toFloat() * vs.pixelWidthHeightRatio / vs.height.toFloat()
                    )
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after super.onLayout so the ratio set here is the last one applied in each layout
        // pass.
        updateAspectRatio()
    }
}
