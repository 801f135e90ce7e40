package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.synolix.nnland.data.local.db.entities.AppMessage;

/** Button of the message dialog; kind 1 opens the message's action URL in a browser. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Context context;
    public final AppMessage message;
    public final int kind;

    public DialogClickHandler(Context context, AppMessage message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 1 || message.actionUrl == null) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.actionUrl)));
        } catch (RuntimeException e) {
            // No app handles the URL: the dialog just closes.
        }
    }
}
