/*
 * Animates a view on focus change. On gain it scales to the stored factor and lifts it by the
 * stored elevation; on loss it returns to scale 1 and zero translation Z, over 160 ms.
 */
package app.catalog;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final float scaleFactor;
    public final float elevation;

    public FocusScaleListener(float scaleFactor, float elevation) {
        this.scaleFactor = scaleFactor;
        this.elevation = elevation;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? this.scaleFactor : 1.0f;
        android.view.ViewPropertyAnimator animate = view.animate();
        
        animate.scaleX(scale).scaleY(scale).translationZ(hasFocus ? this.elevation : 0f).setDuration(160L).start();
    }
}
