// Names androidx.viewbinding.ViewBindings.findChildViewById(View, int) (arguments swapped: id first).
package app.util;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static <T extends android.view.View> T findChildViewById(int id, android.view.View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
