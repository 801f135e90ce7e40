// Names androidx.viewbinding.ViewBindings.findChildViewById (findChildView(id, root)).
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
