// Names androidx.viewbinding.ViewBindings.findChildViewById(View, int) (arguments swapped: id first).
package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class CursorUtils {
    private CursorUtils() {}

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
