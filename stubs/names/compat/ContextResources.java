// Names androidx.core.content.ContextCompat (getDrawable).
package compat;

public final class ContextResources {
    private ContextResources() {
    }

    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }
}
