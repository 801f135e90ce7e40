// Names com.google.android.material.dialog.MaterialAlertDialogBuilder (title = setTitle, positiveButton/negativeButton = setPositiveButton/setNegativeButton, params = its AlertController.AlertParams).
package materialdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialog.DialogParams;

public class MaterialDialogBuilder extends MaterialAlertDialogBuilder {
    public final DialogParams params;

    public MaterialDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
        this.params = new DialogParams(getContext());
    }

    /**
     * Unlike setTitle, which sets the builder's own AlertParams at once, this only stores into
     * params, which create() hands to applyTo.
     */
    public MaterialDialogBuilder title(CharSequence title) {
        params.title = title;
        return this;
    }

    public MaterialDialogBuilder positiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public MaterialDialogBuilder negativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    @Override
    public AlertDialog create() {
        params.applyTo(this);
        return super.create();
    }
}
