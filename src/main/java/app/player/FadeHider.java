/*
 * Hides the view of an AutoHideController in two steps. Mode 0 fades it to transparent over 250
 * ms; when the fade ends, a mode-1 FadeHider sets it GONE.
 */
package app.player;

import android.view.View;

public final class FadeHider implements Runnable {

    public final int mode;

    public final AutoHideController target;

    public FadeHider(final AutoHideController autoHideController, final int i) {
        this.mode = i;
        this.target = autoHideController;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Fade out, then hide once the animation ends
                final AutoHideController autoHideController = this.target;
                autoHideController.view.animate().alpha(0.0f).setDuration(250L).withEndAction(new FadeHider(autoHideController, 1)).start();
                return;
            }
            default: {
                // Alpha is left at 0 here, so showing the view again needs its alpha restored as
                // well as its visibility.
                this.target.view.setVisibility(View.GONE);
                return;
            }
        }
    }
}
