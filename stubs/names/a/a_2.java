// Names androidx.appcompat.content.res.AppCompatResources (w = getDrawable).
package a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    private a_2() {}

    public static Drawable w(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
