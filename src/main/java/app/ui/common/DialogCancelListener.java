package app.ui.common;

import android.content.DialogInterface;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared cancel listener where kind picks the behaviour. Kinds 0 and 1 run the action, if there is
 * one. Any other kind finishes the target activity.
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
                Function0 resumeAction = (Function0) this.target;
                // With no action, cancelling only closes the dialog.
                if (resumeAction != null) {
                    resumeAction.invoke();
                }
                break;
            case 1:
                Function0 resumeAction1 = (Function0) this.target;
                if (resumeAction1 != null) {
                    resumeAction1.invoke();
                }
                break;
            default:
                // Any other kind needs an Activity target, or the cast throws.
                ((Activity) this.target).finish();
                break;
        }
    }
}
