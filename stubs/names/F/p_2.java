// Names androidx.core.content.res.ResourcesCompat's font loading (c = getFont(context, id, value,
// style, callback)).
package F;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class p_2 {
    private p_2() {}

    @SuppressWarnings("RestrictedApi")
    public static Typeface c(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        // A cached-only request always gives null here, where the library returns a font it has
        // already cached.
        if (isCachedOnly) return null;
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
