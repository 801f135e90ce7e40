// Names androidx.appcompat.app.AlertDialog.Builder (setNotCancelable = setCancelable(false); setTitle/setMessage return this builder so the chain goes on).
package app.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertBuilder extends AlertDialog.Builder {
    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    public AlertBuilder setNotCancelable() {
        super.setCancelable(false);
        return this;
    }
}
