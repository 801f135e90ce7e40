/*
 * Captures a channel and one programme's title, description and time span. On a dialog click it
 * launches a ReminderScheduler coroutine for them in the activity's lifecycle scope.
 */
package app.livetv;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineHelpers;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class ScheduleRecordClickListener implements DialogInterface.OnClickListener {
    public final PlayStreamEpgActivity activity;
    public final LiveStream stream;
    public final String title;
    public final String description;
    /**
     * Start and end are passed unchanged to ReminderScheduler, and their unit and order are not
     * checked here.
     */
    public final long startTime;
    public final long endTime;

    public ScheduleRecordClickListener(PlayStreamEpgActivity activity, LiveStream stream, String title, String description, long startTime, long endTime) {
        this.activity = activity;
        this.stream = stream;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayStreamEpgActivity activity = this.activity;
        // The button index is ignored, so every button using this listener starts the same work.
        // The lifecycle scope cancels it when the activity is destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineHelpers.launch(scope, null, new ReminderScheduler(this.stream, this.title, this.description, this.startTime, this.endTime, activity, null), 3);
    }
}
