/*
 * Packs a target object, an int argument and a kind code so that one Runnable class can defer one
 * of four calls. These are selecting on a ThemeHelper, refreshing a MultiScreenActivity slot,
 * forwarding the int to an audio EventDispatcher, or applying a state to a SideSheetBehavior's
 * view.
 */
package app.ui.color;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.synolix.nnland.ui.multi.MultiScreenActivity;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Parameter order differs from the field order: the second parameter becomes the argument and
     * the third becomes the kind.
     */
    public ActionRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.argument;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ThemeHelper) obj).select(i);
                return;
            case 1: {
                int i2 = MultiScreenActivity.DEFAULT_SLOT;
                ((MultiScreenActivity) obj).refreshSlot(i, false);
                return;
            }
            case 2:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) obj, i);
                return;
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) obj;
                // The behavior holds its view through p; when that yields null, nothing is
                // applied.
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.t(view, i, false);
                }
                return;
            }
        }
    }
}
