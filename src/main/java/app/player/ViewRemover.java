/*
 * Fades a TextView out over 280 ms and then removes it from its FrameLayout. Modes 0 and 2 run the
 * fade and chain a follow-up of mode 1 or 3, which removes the view; the two pairs behave the
 * same.
 */
package app.player;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.radio.RadioActivity;

public final class ViewRemover implements Runnable {

    public final int mode;

    public final FrameLayout layout;

    public final TextView view;

    public ViewRemover(final FrameLayout layout, final TextView view, final int mode) {
        this.mode = mode;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void run() {
        final TextView view = this.view;
        final FrameLayout layout = this.layout;
        switch (this.mode) {
            case 0: {
                // Removal waits for the fade's end action, so the view stays on screen while it
                // animates.
                view.animate().alpha(0.0f).setDuration(280L).withEndAction(new ViewRemover(layout, view, 1)).start();
                return;
            }
            case 1: {
                layout.removeView(view);
                return;
            }
            case 2: {
                view.animate().alpha(0.0f).setDuration(280L).withEndAction(new ViewRemover(layout, view, 3)).start();
                return;
            }
            default: {
                layout.removeView(view);
                return;
            }
        }
    }

    /**
     * Second constructor with the parameters in the other order; both set the same three fields.
     */
    public ViewRemover(final TextView view, final FrameLayout layout, final int mode) {
        this.mode = mode;
        this.view = view;
        this.layout = layout;
    }
}
