// Names androidx.viewbinding.ViewBindings.findChildViewById(View, int) (arguments swapped: id first).
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class CursorUtils {
    private CursorUtils() {}

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
