package app.ui.callbacks

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.synolix.nnland.ui.detail.PosterGlowRingView
import com.synolix.nnland.ui.widget.BrandLoaderView

/**
 * Shared animator update listener; [kind] selects what the animated value drives on [target].
 */
class AnimationUpdateListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Which branch runs depends only on kind; target must be the type that branch casts to, or the
     * cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Fade the target's view.
            0 -> (target as FadeTarget).view.alpha = animator.animatedValue as Float
            // Move a circular progress indicator to the animated value.
            1 -> {
                val v = animator.animatedValue as Int
                val view = target as View
                if (view is CircularProgressIndicator) {
                    // Any view that is not a CircularProgressIndicator is left unchanged, so the
                    // animation runs without any visible effect.
                    view.setProgressCompat(v, true)
                }
            }
            2 -> {
                (target as PosterGlowRingView).ringRotation = animator.animatedValue as Float
                target.invalidate()
            }
            else -> {
                (target as BrandLoaderView).progress = animator.animatedValue as Float
                // Any kind other than 0, 1 or 2 lands here, so target must be a BrandLoaderView.
                target.invalidate()
            }
        }
    }
}
