/*
 * Animator listener that copies each animated value into the gauge; every mode sets it the same
 * way, and non-Float values fail the cast.
 */
package app.settings

import android.animation.ValueAnimator
import com.synolix.nnland.ui.settings.SpeedGaugeView

class SpeedGaugeUpdateListener(val gauge: SpeedGaugeView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> gauge.value = animation.getAnimatedValue() as Float
            else -> gauge.value = animation.getAnimatedValue() as Float
        }
    }
}
