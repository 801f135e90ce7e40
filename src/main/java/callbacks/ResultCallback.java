package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of an activity the app started for a result, by kind. Kind 6: the in-app update flow of
 * the home screen; the update goes on (or not) in Play's own UI, so the result is only logged.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("ResultCallback", "kind " + kind + ": result code " + result.getResultCode());
    }
}
