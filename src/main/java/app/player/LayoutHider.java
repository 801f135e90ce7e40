/*
 * Same two-step hide for a LinearLayout. Mode 0 fades it to alpha 0 over 320 ms, and the end
 * action runs a mode-1 LayoutHider; any other mode sets it GONE.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;

import com.synolix.nnland.ui.player.PlayerActivity;

public final class LayoutHider implements Runnable {

    public final int mode;

    public final LinearLayout layout;

    public LayoutHider(final LinearLayout layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        final LinearLayout layout = this.layout;
        switch (this.mode) {
            case 0: {
                // Visibility changes only after the fade, so the layout stays in place while it
                // animates.
                layout.animate().alpha(0.0f).setDuration(320L).withEndAction(new LayoutHider(layout, 1)).start();
                return;
            }
            default: {
                layout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
