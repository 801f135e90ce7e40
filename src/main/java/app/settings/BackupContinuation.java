/*
 * Holds the suspended state of BackupActivity.shareBackup: the activity, the last value it was
 * resumed with and an integer label. On resume, it sets the label's top bit and calls back into
 * shareBackup with itself.
 */
package app.settings;

import com.synolix.nnland.ui.settings.BackupActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupContinuation extends ContinuationImpl {
    public BackupActivity spilledActivity;
    public Object result;
    public int labelState;
    public final BackupActivity activity;

    public BackupContinuation(BackupActivity playlistOnly, ContinuationImpl continuation) {
        super(continuation);
        this.activity = playlistOnly;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.labelState |= Integer.MIN_VALUE;
        return BackupActivity.shareBackup(this.activity, this);
    }
}
