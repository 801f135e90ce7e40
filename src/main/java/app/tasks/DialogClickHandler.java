package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.pairing.PairedDevice;

import com.synolix.nnland.data.local.db.entities.AppMessage;

/**
 * Dialog button: kind 1 (message dialog) opens the message's action URL in a browser; kind 2
 * (paired devices, "forget" confirmed) asks the screen to revoke that device's pairing.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Context context;
    public final AppMessage message;
    public final PairedDevice device;
    public final int kind;

    /** What the paired-devices screen does when a device's "forget" is confirmed (kind 2). */
    public interface DeviceForgetter {
        void forgetDevice(PairedDevice device);
    }

    public DialogClickHandler(Context context, AppMessage message, int kind) {
        this.context = context;
        this.message = message;
        this.device = null;
        this.kind = kind;
    }

    public DialogClickHandler(Context context, PairedDevice device, int kind) {
        this.context = context;
        this.message = null;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            if (context instanceof DeviceForgetter && device != null) {
                ((DeviceForgetter) context).forgetDevice(device);
            }
            return;
        }
        if (kind != 1 || message.actionUrl == null) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.actionUrl)));
        } catch (RuntimeException e) {
            // No app handles the URL: the dialog just closes.
        }
    }
}
