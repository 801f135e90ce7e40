/*
 * Builds a ripple drawable drawn over a solid filled shape that is inset by the same amount on all
 * four sides. The ripple color comes from a theme attribute.
 */
package app.ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;
import androidx.core.content.ContextCompat;

public abstract class RippleDrawableFactory {
    public static Drawable createRipple(Context context, int inset) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(1);
        InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, inset, inset, inset, inset);
        // Fully transparent fallback, used when the attribute is absent from the theme or its
        // color list cannot be loaded, so the ripple then shows no color.
        ColorStateList valueOf = ColorStateList.valueOf(0);
        int attr = 2130968838;
        TypedValue resolveThemeAttr = MaterialAttributes.resolve(context, attr);
        ColorStateList colorStateList = null;
        // A resolved attribute either points at a color resource, loaded as a possibly stateful
        // list, or carries a raw color value in data.
        if (resolveThemeAttr != null) {
            int i = resolveThemeAttr.resourceId;
            if (i != 0) {
                Context unwrap = context;
                ColorStateList colorStateList2 = ContextCompat.getColorStateList(unwrap, i);
                colorStateList = colorStateList2;
            } else {
                colorStateList = ColorStateList.valueOf(resolveThemeAttr.data);
            }
        }
        if (colorStateList != null) {
            valueOf = colorStateList;
        }
        // With a null mask, the ripple is bounded by the inset shape passed as its content.
        return new RippleDrawable(valueOf, null, insetDrawable);
    }
}
