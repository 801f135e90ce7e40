/*
 * Holds the inner MaterialShapeDrawable and the visibility flag that WrappedDrawable instances
 * built from it share.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public MaterialShapeDrawable drawable;
    public boolean checked;

    public WrappedDrawableState(WrappedDrawableState wrappedDrawableState) {
        // Builds a fresh inner drawable from the source's constant state, so the copy and the
        // source do not share one drawable instance.
        this.drawable = (MaterialShapeDrawable) wrappedDrawableState.drawable.getConstantState().newDrawable();
        this.checked = wrappedDrawableState.checked;
    }

    /**
     * This constructor leaves drawable null, which must be assigned before newDrawable or the copy
     * constructor is used.
     */
    public WrappedDrawableState() {
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new WrappedDrawable(new WrappedDrawableState(this));
    }
}
