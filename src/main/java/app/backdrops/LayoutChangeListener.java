/*
 * Runs CategoriesActivity.afterLayout after the first layout change of the view it is attached to,
 * for kind 0.
 */
package app.backdrops;

import android.view.View;

import com.synolix.nnland.ui.categories.CategoriesActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // The listener removes itself before the call, so afterLayout runs once, even if
                // that run triggers another layout.
                view.removeOnLayoutChangeListener(this);
                CategoriesActivity.afterLayout((CategoriesActivity) this.target);
                return;
            default:
                throw null;
        }
    }
}
