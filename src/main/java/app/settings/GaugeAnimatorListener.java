/*
 * Animator listener that acts only on the end event, dropping the gauge's valueAnimator reference.
 * The start, cancel and repeat callbacks do nothing.
 */
package app.settings;

import android.animation.Animator;

import com.synolix.nnland.ui.settings.SpeedGaugeView;

/**
 * Clears the gauge's value animator reference once its animation ends.
 */
public final class GaugeAnimatorListener implements Animator.AnimatorListener {
    public final SpeedGaugeView gauge;

    public GaugeAnimatorListener(SpeedGaugeView gauge) {
        this.gauge = gauge;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel as well, so the field is
     * cleared whether the animation finishes or is cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.gauge.valueAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
