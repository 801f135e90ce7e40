package app.ui.common;

import android.content.DialogInterface;

import app.host.ActivityHolder;
import app.settings.BackupFinishAction;

/**
 * Shared cancel listener where kind picks the behaviour. Kinds 0 and 1 run the action, if there is
 * one. Any other kind finishes the holder's activity.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: 
                BackupFinishAction resumeAction = (BackupFinishAction) this.target;
                // With no action, cancelling only closes the dialog.
                if (resumeAction != null) {
                    resumeAction.run();
                }
                break;
            case 1:
                BackupFinishAction resumeAction1 = (BackupFinishAction) this.target;
                if (resumeAction1 != null) {
                    resumeAction1.run();
                }
                break;
            default:
                // Any other kind needs an ActivityHolder target, or the cast throws.
                ActivityHolder holder = (ActivityHolder) this.target;
                holder.activity.finish();
                break;
        }
    }
}
