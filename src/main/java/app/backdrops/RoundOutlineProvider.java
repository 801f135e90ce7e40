/*
 * Supplies view outlines chosen by kind. Kinds 0 and 1 give a rounded rectangle over the view's
 * current width and height, with corner radius dpToPx(20) or dpToPx(14) from the
 * CategoriesActivity owner. Any other kind copies the outline of the Chip owner's chip drawable.
 */
package app.backdrops;

import android.graphics.Outline;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.synolix.nnland.ui.categories.CategoriesActivity;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    /**
     * Either owner fits the KeyEvent.Callback type. The cast in getOutline must match kind, or it
     * throws ClassCastException.
     */
    public final KeyEvent.Callback owner;

    public RoundOutlineProvider(KeyEvent.Callback owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                z3.i.e(view, "view");
                z3.i.e(outline, "outline");
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((CategoriesActivity) this.owner).dpToPx(20.0f));
                outline.setAlpha(0.0f);
                return;
            case 1:
                z3.i.e(view, "view");
                z3.i.e(outline, "outline");
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((CategoriesActivity) this.owner).dpToPx(14.0f));
                outline.setAlpha(0.0f);
                return;
            default:
                android.graphics.drawable.Drawable drawable = ((Chip) this.owner).getChipDrawable();
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
