package app.ui.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class DialogItemClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Function1 callback;
    /**
     * Index fixed when the row was built, not looked up at click time.
     */
    public final int position;

    public DialogItemClickListener(AlertDialog dialog, Function1 callback, int position) {
        this.dialog = dialog;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss first, so the callback runs with the dialog already gone.
        dialog.dismiss();
        Integer pos = Integer.valueOf(position);
        callback.invoke(pos);
    }
}
