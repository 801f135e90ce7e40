// Names androidx.appcompat.widget.AppCompatDrawableManager (a() = get(); its field a = the resource
// manager, whose g(context, id, failIfNotKnown) loads a drawable).
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

public final class s_2 {
    private static s_2 instance;

    public final Manager a = new Manager();

    public static synchronized s_2 a() {
        if (instance == null) instance = new s_2();
        return instance;
    }

    /** Names androidx.appcompat.widget.ResourceManagerInternal. */
    public static final class Manager {
        public Drawable g(Context context, int resId, boolean failIfNotKnown) {
            return AppCompatDrawableManager.get().getDrawable(context, resId);
        }
    }
}
