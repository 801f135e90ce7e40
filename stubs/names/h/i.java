// Names androidx.appcompat.app.AlertDialog.
package h;

/**
 * Public here, whereas appcompat's AlertDialog constructors are protected.
 */
public class i extends androidx.appcompat.app.AlertDialog {
    public i(android.content.Context context) {
        super(context);
    }

    public i(android.content.Context context, int themeResId) {
        super(context, themeResId);
    }
}
