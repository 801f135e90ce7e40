/*
 * Click listener that only dismisses its dialog. Both branches of the kind switch do the same, so
 * every kind value behaves alike.
 */
package app.ui.common;

import android.view.View;

import h.i;

public final class DismissClickListener implements View.OnClickListener {

    public final i dialog;
    public final int kind;

    public DismissClickListener(i dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
