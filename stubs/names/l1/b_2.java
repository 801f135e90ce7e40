// Names com.google.android.material.dialog.MaterialAlertDialogBuilder (g = setTitle(int), a.f = the AlertParams message,
// e = setPositiveButton(int, listener), d = setNegativeButton(int, listener), c = show()).
package l1;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    /** The builder's parameters as the code sets them (f = message). */
    public static final class Params {
        public CharSequence f;
    }

    public final Params a = new Params();

    public b_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public b_2 g(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 e(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b_2 d(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setMessage(CharSequence) (the parental PIN prompt). */
    public b_2 f(CharSequence message) {
        a.f = message;
        return this;
    }

    /** setView(View) (the parental PIN prompt's field). */
    public b_2 h(android.view.View view) {
        setView(view);
        return this;
    }

    public AlertDialog c() {
        if (a.f != null) setMessage(a.f);
        return show();
    }
}
