package app.ui.drawable;

import android.graphics.drawable.Drawable;

import x1.g_2;

/**
 * The checked flag lives here, so drawables sharing one state also share whether they draw.
 */
public final class WrappedDrawableState extends Drawable.ConstantState {
    public g_2 drawable;
    public boolean checked;

    /**
     * The copy gets a newly created wrapped drawable instead of the source's instance, so drawing
     * and bounds changes stay separate.
     */
    public WrappedDrawableState(WrappedDrawableState wrappedDrawableState) {
        this.drawable = (g_2) wrappedDrawableState.drawable.d.newDrawable();
        this.checked = wrappedDrawableState.checked;
    }

    /**
     * Leaves drawable null; it must be set before any draw, bounds, state or tint call reaches it.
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
