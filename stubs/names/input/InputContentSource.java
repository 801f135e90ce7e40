// Names androidx.core.view.inputmethod.InputContentInfoCompat (content uri, description, link uri, permission; getInputContentInfo = unwrap()).
package input;

/**
 * Offers no releasePermission wrapper, unlike InputContentInfoCompat; call it on info.
 */
public class InputContentSource {
    public final androidx.core.view.inputmethod.InputContentInfoCompat info;

    public InputContentSource(androidx.core.view.inputmethod.InputContentInfoCompat info) {
        this.info = info;
    }

    public android.net.Uri getContentUri() {
        return info.getContentUri();
    }

    public android.content.ClipDescription getDescription() {
        return info.getDescription();
    }

    public android.net.Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object getInputContentInfo() {
        return info.unwrap();
    }
}
