// Names androidx.core.view.ViewCompat (performReceiveContent).
package compat;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static androidx.core.view.ContentInfoCompat performReceiveContent(android.view.View view, androidx.core.view.ContentInfoCompat payload) {
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload);
    }
}
