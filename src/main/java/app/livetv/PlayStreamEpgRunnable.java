/*
 * Runs one of several UI actions on the play-stream EPG activity, chosen by the id given at
 * construction. Ids 0 to 3, 7, 8 and any id outside 0 to 9 reload the EPG. Id 4 moves focus to
 * focusTarget when the controls panel is visible and the search view lacks focus. Id 5 hides the
 * controls panel, first moving focus from the search view to fallbackFocus. Id 6 hides the
 * overlay, and id 9 syncs the channel list highlight with the view model's current channel.
 */
package app.livetv;

import android.view.View;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import databinding.PlayStreamEpgBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStreamEpgRunnable implements Runnable {
    public final int id;
    public final PlayStreamEpgActivity activity;

    public PlayStreamEpgRunnable(PlayStreamEpgActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayStreamEpgActivity activity = this.activity;
        // The id selects which posted action runs.
        switch (this.id) {
            case 0:
                activity.reloadEpg();
                return;
            case 1:
                activity.reloadEpg();
                return;
            case 2:
                activity.reloadEpg();
                return;
            case 3:
                activity.reloadEpg();
                return;
            case 4:
                // Ids 4 and 6 throw if the activity's binding is not assigned yet.
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.controlsPanel.getVisibility() == View.VISIBLE) {
                    PlayStreamEpgBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focus is only redirected when the search view does not hold it, so text
                    // entry in progress is not interrupted.
                    if (!binding2.searchView.hasFocus()) {
                        PlayStreamEpgBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.focusTarget.requestFocus();
                    }
                }
                return;
            case 5:
                PlayStreamEpgBinding binding4 = activity.binding;
                // Unlike ids 4 and 6, id 5 silently does nothing when the binding is not yet
                // assigned.
                if (binding4 != null) {
                    if (binding4.searchView.hasFocus()) {
                        PlayStreamEpgBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Focus leaves the search view before the panel is set to GONE.
                        binding5.fallbackFocus.requestFocus();
                    }
                    PlayStreamEpgBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.controlsPanel.setVisibility(View.GONE);
                }
                return;
            case 6:
                PlayStreamEpgBinding binding7 = activity.binding;
                if (binding7 != null) {
                    binding7.overlay.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                activity.reloadEpg();
                return;
            case 8:
                activity.reloadEpg();
                return;
            case 9:
                ChannelAdapter channelAdapter = activity.fsChanAdapter;
                if (channelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fsChanAdapter");
                    throw null;
                }
                LiveStream currentChannel = activity.getViewModel().getUiState().getValue().currentChannel;
                // With no current channel, -1 is passed, so the previously highlighted row rebinds
                // and nothing stays highlighted.
                channelAdapter.setSelectedChannel(currentChannel != null ? currentChannel.streamId : -1);
                return;
            default:
                activity.reloadEpg();
                return;
        }
    }
}
