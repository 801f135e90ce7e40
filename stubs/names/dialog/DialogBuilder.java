// Names androidx.appcompat.app.AlertDialog.Builder (params = its AlertController.AlertParams).
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        this.params = new DialogParams(getContext());
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    @Override
    public AlertDialog create() {
        // Buttons set by resource id reach the real builder only here, replacing any set earlier
        // by text.
        params.applyTo(this);
        return super.create();
    }
}
