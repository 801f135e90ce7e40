// Names androidx.appcompat.content.res.AppCompatResources (resolve = getDrawable(context, id), vector drawables included).
package app.ui.res;

public final class DrawableResolver {
    private DrawableResolver() {
    }

    public static android.graphics.drawable.Drawable resolve(android.content.Context context, int drawableRes) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
    }
}
