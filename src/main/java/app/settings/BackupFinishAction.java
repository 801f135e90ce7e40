/*
 * Zero-argument callback bound to a BackupActivity and an index; invoking it closes that activity
 * and returns Unit.
 */
package app.settings;

import com.synolix.nnland.ui.settings.BackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackupFinishAction implements Function0 {
    public final int index;
    public final BackupActivity activity;

    public BackupFinishAction(BackupActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit INSTANCE = Unit.INSTANCE;
        BackupActivity activity = this.activity;
        // Index 0 and every other index take the same path: finish() and then return Unit. The
        // stored index therefore does not change the outcome.
        switch (index) {
            case 0:
                activity.finish();
                return INSTANCE;
            default:
                activity.finish();
                return INSTANCE;
        }
    }
}
