/*
 * Handles taps on the player's control buttons, one listener per button, with the action number
 * fixing which control it is. Channel stepping, fullscreen, the guide, play and pause, reload,
 * track menus and orientation are delegated to the activity or its view model. Play/pause, reload
 * and the orientation toggle then call showControls. The category picker reads the current
 * PlayStreamState from the view model's observable state and opens a single-choice dialog whose
 * callback holds the same category list.
 */
package app.livetv;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Toast;

import app.browse.ChannelListCallback;
import app.databinding.PlayStreamEpgBinding;
import app.flow.ObservableState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.player.AutoHideController;
import app.player2.MediaEngine;
import app.ui.common.DialogHelper;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 select specific controls. Any other value makes the listener toggle the
     * orientation lock.
     */
    public final int action;
    public final PlayStreamEpgActivity activity;

    public PlayerControlClickListener(PlayStreamEpgActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PlayStreamEpgActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.hideControls();
                return;
            }
            case 1: {
                activity.getViewModel().switchChannel(-1);
                return;
            }
            case 2: {
                activity.getViewModel().switchChannel(1);
                return;
            }
            case 3: {
                List categories = ((PlayStreamState) ((ObservableState) activity.getViewModel().state.flow).getValue()).categories;
                // With no categories the tap does nothing.
                if (!categories.isEmpty()) {
                    // Stays -1 when the current category id matches none in the list, and the
                    // dialog then receives -1 as its selected index.
                    int selectedIndex = -1;
                    int index = 0;
                    for (LiveCategory category : (List<LiveCategory>) categories) {
                        if (Intrinsics.areEqual(category.categoryId, ((PlayStreamState) ((ObservableState) activity.getViewModel().state.flow).getValue()).currentCategoryId)) {
                            selectedIndex = index;
                            break;
                        }
                        index++;
                    }
                    Map channelCounts = ((PlayStreamState) ((ObservableState) activity.getViewModel().state.flow).getValue()).channelCounts;
                    // Builds one label per category in list order, so label indices match category
                    // indices. A category with 12 channels shows as its name plus two spaces and
                    // (12), while a count of 0 or a missing entry shows the bare name.
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (LiveCategory category : (List<LiveCategory>) categories) {
                        Integer count = (Integer) channelCounts.get(category.categoryId);
                        int intValue;
                        if (count != null) {
                            intValue = count;
                        } else {
                            intValue = 0;
                        }
                        String label = category.categoryName;
                        if (intValue > 0) {
                            label = label + "  (" + intValue + ")";
                        }
                        labels.add(label);
                    }
                    String title = activity.getString(R.string.live_tv);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    // The callback receives the same list the labels were built from.
                    DialogHelper.showSingleChoice(activity, title, labels, selectedIndex, new ChannelListCallback(categories, activity, 3));
                    return;
                }
                return;
            }
            case 4: {
                // Outside fullscreen the tap enters fullscreen. Inside it, the tap toggles the
                // controls panel.
                if (activity.isFullscreen) {
                    PlayStreamEpgBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A visible panel is hidden and any other visibility
                    // shows it.
                    if (binding.controlsPanel.getVisibility() == View.VISIBLE) {
                        activity.hideControls();
                    } else {
                        activity.showControls();
                    }
                } else {
                    activity.enterFullscreen();
                }
                return;
            }
            case 5: {
                activity.openGuide();
                return;
            }
            case 6: {
                MediaEngine engine = activity.mediaEngine;
                // Without a media engine the tap does nothing, not even showing the controls.
                if (engine != null) {
                    if (engine.isPlaying()) {
                        engine.pause();
                    } else {
                        engine.play();
                    }
                    // The button is refreshed after the play state changes so it reflects the new
                    // state.
                    activity.updatePlayPauseButton();
                    activity.showControls();
                }
                return;
            }
            case 7: {
                activity.reloadStream();
                activity.showControls();
                return;
            }
            case 8: {
                // Hides the auto-hide controls, then forces sensor-driven landscape, which can
                // still turn between the two landscape directions.
                activity.getAutoHide().hide();
                activity.orientationLocked = true;
                // The lock flag is set first so updateRotationButton sees
                // it.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity.updateRotationButton();
                return;
            }
            case 9: {
                String title = activity.getString(R.string.audio_track_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Audio and subtitle choices differ only in the type number and flag given to
                // showTrackSelection: 1 with false here, 3 with true below.
                activity.showTrackSelection(1, title, false);
                return;
            }
            case 10: {
                String title = activity.getString(R.string.subtitle_track_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showTrackSelection(3, title, true);
                return;
            }
            case 11: {
                activity.showOptionsMenu();
                return;
            }
            default: {
                // Toggle between a locked and an unspecified screen orientation
                boolean locked = activity.orientationLocked;
                activity.orientationLocked = !locked;
                // Locking uses SCREEN_ORIENTATION_LOCKED, which holds whatever orientation is
                // current. Unlocking returns control to the system.
                activity.setRequestedOrientation(!locked ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                activity.updateRotationButton();
                // The message is chosen from the flag after it is flipped, so the toast describes
                // the new state.
                Toast.makeText(activity, activity.getString(activity.orientationLocked ? R.string.orientation_locked : R.string.orientation_unlocked), Toast.LENGTH_SHORT).show();
                activity.showControls();
                return;
            }
        }
    }
}
