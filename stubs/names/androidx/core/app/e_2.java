// Names androidx.core.app.ActivityRecreator (package-private in androidx.core; its reflective handles are private, so they are looked up here the same way): b = Activity.mMainThread, c = Activity.mToken, d/e = ActivityThread.performStopActivity (3/2 params), f = ActivityThread.requestRelaunchActivity (API 26/27), g = the main-thread handler.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up ActivityRecreator's reflective handles the same way, each null when its lookup throws,
 * but has none of the recreate logic that uses them.
 */
public final class e_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Class<?> a = activityThreadClass();
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method f = relaunchMethod();

    private e_2() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field found = Activity.class.getDeclaredField(name);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... params) {
        if (a == null) {
            return null;
        }
        try {
            Method found = a.getDeclaredMethod(name, params);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method relaunchMethod() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (a == null || (sdk != 26 && sdk != 27)) {
            return null;
        }
        try {
            Method found = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }
}
