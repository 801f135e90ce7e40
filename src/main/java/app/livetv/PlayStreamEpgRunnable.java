package app.livetv;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import app.databinding.PlayStreamEpgBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type for several posted actions, chosen by id. Ids 0–3, 7, 8 and any unlisted id
 * re-apply the scale mode once the player's size has changed.
 */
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
                activity.applyScaleMode();
                return;
            case 1:
                activity.applyScaleMode();
                return;
            case 2:
                activity.applyScaleMode();
                return;
            case 3:
                activity.applyScaleMode();
                return;
            case 4:
                // Only while the controls overlay is visible (0) and no control has focus does focus
                // move to the play/pause button. An uninitialised binding throws.
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.fsOverlay.getVisibility() == 0) {
                    PlayStreamEpgBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!binding2.fsControls.hasFocus()) {
                        PlayStreamEpgBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.playPauseButton.requestFocus();
                    }
                }
                return;
            case 5:
                // Unlike cases 4 and 6, an uninitialised binding is silently ignored here.
                PlayStreamEpgBinding binding4 = activity.binding;
                if (binding4 != null) {
                    // Focus leaves the controls for the player before the overlay is hidden.
                    if (binding4.fsControls.hasFocus()) {
                        PlayStreamEpgBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.playerArea.requestFocus();
                    }
                    PlayStreamEpgBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.fsOverlay.setVisibility(8);
                }
                return;
            case 6:
                // Hides the overlay; an uninitialised binding throws.
                PlayStreamEpgBinding binding7 = activity.binding;
                if (binding7 != null) {
                    binding7.aspectIndicator.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                activity.applyScaleMode();
                return;
            case 8:
                activity.applyScaleMode();
                return;
            case 9:
                // Re-syncs the fullscreen channel highlight with the view model's current channel;
                // no channel clears it with -1.
                ChannelAdapter channelAdapter = activity.fsChanAdapter;
                if (channelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fsChanAdapter");
                    throw null;
                }
                LiveStream currentChannel = activity.getViewModel().getUiState().getValue().currentChannel;
                channelAdapter.setSelectedChannel(currentChannel != null ? currentChannel.streamId : -1);
                return;
            default:
                activity.applyScaleMode();
                return;
        }
    }
}
