/*
 * Handles a tap on one row of the choice list built in DialogHelper. It dismisses the dialog
 * first, then passes the row's fixed position, boxed as an Integer, to the callback.
 */
package app.ui.common;

import android.view.View;

import h.i;

import y3.b_2;

public final class DialogItemClickListener implements View.OnClickListener {

    public final i dialog;
    public final b_2 callback;
    public final int position;

    public DialogItemClickListener(i dialog, b_2 callback, int position) {
        this.dialog = dialog;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Integer pos = Integer.valueOf(position);
        callback.invoke(pos);
    }
}
