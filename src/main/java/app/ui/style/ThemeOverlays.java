/*
 * Wraps a view's context in a ContextThemeWrapper for the style named by a reference attribute,
 * resolved through attrs, defStyleAttr and defStyleRes. It then lays any inline theme from the XML
 * attributes over that style. When the reference is 0, or base already wraps that style, base is
 * returned unchanged.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
   // android:theme first, then the app's theme attribute as a fallback
   public static final int[] THEME_ATTRS = new int[]{16842752, 2130969845};
   public static final int[] STYLE_REF_ATTRS = new int[]{2130969424};

   public static Context wrapWithTheme(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styled = base.obtainStyledAttributes(attrs, STYLE_REF_ATTRS, defStyleAttr, defStyleRes);
      // Each TypedArray is recycled right after it is read, as the platform requires, and is not
      // touched afterwards.
      int styleRes = styled.getResourceId(0, 0);
      styled.recycle();

      // Skips wrapping a context already themed with this style, so calling this again on its own
      // result adds no further layer.
      boolean alreadyOverwritten = base instanceof ContextThemeWrapper && ((ContextThemeWrapper)base).getThemeResId() == styleRes;
      if (styleRes != 0 && !alreadyOverwritten) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(base, styleRes);
         TypedArray inline = base.obtainStyledAttributes(attrs, THEME_ATTRS);
         int inlineTheme = inline.getResourceId(0, 0);
         int attrTheme   = inline.getResourceId(1, 0);
         inline.recycle();
         int finalTheme  = inlineTheme != 0 ? inlineTheme : attrTheme;
         if (finalTheme != 0) {
            // Passing true for force lets the inline theme's values replace those already set by
            // styleRes.
            wrapper.getTheme().applyStyle(finalTheme, true);
         }
         return wrapper;
      } else {
         return base;
      }
   }
}
