/*
 * On every focus change in the view tree, this works out which of the activity's four loader slots
 * holds focus and passes each result to setSlotFocus. A slot counts as focused when the newly
 * focused view has the slot's container among its ancestors. Empty slots and slots without a
 * container are reported as unfocused. All four slots are updated on each change, so a slot that
 * lost focus is cleared in the same pass.
 */
package app.multiscreen;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.synolix.nnland.ui.multi.MultiScreenActivity;

import slots.LoaderSlot;

public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MultiScreenActivity activity;

    public GlobalFocusListener(MultiScreenActivity multiScreenActivity) {
        this.activity = multiScreenActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        int i = 0;
        // Fixed count of four; loaderSlots needs at least four entries or the array access throws.
        while (i < 4) {
            MultiScreenActivity multiScreenActivity = this.activity;
            LoaderSlot loaderSlot = multiScreenActivity.loaderSlots[i];
            LinearLayout container;
            if (loaderSlot != null) {
                container = (LinearLayout) loaderSlot.container;
            } else {
                container = null;
            }
            // The slot is focused when the newly focused view sits anywhere inside its container
            boolean inside = false;
            if (container != null) {
                // The walk starts at the new view's parent, so the container itself taking focus
                // does not mark the slot; a null new focus leaves every slot unfocused.
                ViewParent parent = view2 != null ? view2.getParent() : null;
                for (; parent != null; parent = parent.getParent()) {
                    if (parent == container) {
                        inside = true;
                        break;
                    }
                }
            }
            multiScreenActivity.setSlotFocus(i, inside);
            i++;
        }
    }
}
