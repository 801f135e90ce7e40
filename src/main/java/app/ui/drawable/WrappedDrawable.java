/*
 * Wraps a MaterialShapeDrawable kept in a WrappedDrawableState and draws it only while the current
 * view state is one that RippleUtils.shouldDrawRippleCompat accepts. Calls for bounds, state,
 * alpha, color filter, tint and shape are forwarded to that inner drawable. The visibility flag
 * lives in the state object, so drawables sharing one state share the flag as well, until mutate
 * gives this drawable its own copy.
 */
package app.ui.drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;
import com.google.android.material.ripple.RippleUtils;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class WrappedDrawable extends Drawable implements Shapeable, TintAwareDrawable {
    /**
     * This field is not final because mutate swaps in a copy; after that, changes no longer reach
     * other drawables built from the old state.
     */
    public WrappedDrawableState state;

    public WrappedDrawable(WrappedDrawableState wrappedDrawableState) {
        this.state = wrappedDrawableState;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        WrappedDrawableState wrappedDrawableState = this.state;
        // When the flag is false nothing is drawn at all.
        if (wrappedDrawableState.checked) {
            wrappedDrawableState.drawable.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        return this.state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        // Always reporting stateful makes the framework pass every state change to onStateChange,
        // which is where the visibility flag is recomputed.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Each call creates a new state with a new inner drawable, so later tint or state calls
        // affect only this wrapper's copy.
        this.state = new WrappedDrawableState(this.state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.state.drawable.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] state) {
        // The result is true if the inner drawable's state changed or the visibility flag flipped,
        // which tells the owner to redraw.
        boolean drawableStateChanged = super.onStateChange(state);
        if (this.state.drawable.setState(state)) {
            drawableStateChanged = true;
        }
        boolean checked = RippleUtils.shouldDrawRippleCompat(state);
        WrappedDrawableState wrappedDrawableState = this.state;
        // A flip alone is enough to return true, even when the inner drawable reported no change.
        if (wrappedDrawableState.checked != checked) {
            wrappedDrawableState.checked = checked;
            return true;
        }
        return drawableStateChanged;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int value) {
        this.state.drawable.setAlpha(value);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return this.state.drawable.getShapeAppearanceModel();
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTint(int i) {
        this.state.drawable.setTint(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintList(ColorStateList colorStateList) {
        this.state.drawable.setTintList(colorStateList);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintMode(PorterDuff.Mode mode) {
        this.state.drawable.setTintMode(mode);
    }
}
