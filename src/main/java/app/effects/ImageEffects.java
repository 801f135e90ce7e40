package app.effects;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The detail screens' backdrop motion (app.ui.callbacks.RunnableAction kind 17, posted on the VOD
 * backdrop once its image is set): a slow zoom in and out, 1.0 to 1.08 over 14 s each way, for as
 * long as the view stays attached.
 */
public final class ImageEffects {
    private static final float MAX_SCALE = 1.08f;
    private static final long HALF_CYCLE_MS = 14_000L;

    private ImageEffects() {
    }

    public static void animate(ImageView view) {
        Object running = view.getTag(com.synolix.nnland.R.id.backdrop);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, MAX_SCALE);
        animator.setDuration(HALF_CYCLE_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float scale = (float) a.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        view.setTag(com.synolix.nnland.R.id.backdrop, animator);
        animator.start();
    }
}
