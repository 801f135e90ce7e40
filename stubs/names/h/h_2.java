// Names androidx.appcompat.app.AlertDialog.Builder (a = its AlertParams P, c() = show()); builds an h.i.
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class h_2 {
    public final d_2 a;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public h_2(Context context) {
        this.a = new d_2(context);
    }

    public h_2 setView(View view) {
        this.view = view;
        return this;
    }

    public h_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveText = a.a.getText(textId);
        this.positiveListener = listener;
        return this;
    }

    /**
     * Unlike the library's create(), only the view, message and positive button are applied, and
     * the dialog gets no builder theme.
     */
    public i create() {
        i dialog = new i(a.a);
        if (view != null) {
            dialog.setView(view);
        }
        if (a.f != null) {
            dialog.setMessage(a.f);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        return dialog;
    }

    public i c() {
        i dialog = create();
        dialog.show();
        return dialog;
    }
}
