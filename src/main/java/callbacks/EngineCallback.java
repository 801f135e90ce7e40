package callbacks;

import android.view.View;
import android.widget.Toast;

import app.player2.PlayerCallback;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

/**
 * The live TV screen's player callback (kind 21): the progress bar follows buffering; once the
 * first frame is up the play/pause icon and the picture scale are refreshed; a start failure is
 * shown as a toast.
 */
public final class EngineCallback implements PlayerCallback {
    public final int kind;
    public final PlayStreamEpgActivity activity;

    public EngineCallback(int kind, PlayStreamEpgActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        activity.binding.progressBar.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReady() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.updatePlayPauseIcon();
        activity.applyScaleMode();
    }

    @Override
    public void onError(String message) {
        activity.binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTracksChanged() {
    }

    @Override
    public void onEnded() {
        activity.updatePlayPauseIcon();
    }
}
