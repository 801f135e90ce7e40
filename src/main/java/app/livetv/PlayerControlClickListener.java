package app.livetv;

import android.view.View;
import android.widget.Toast;

import app.browse.ChannelListCallback;
import app.databinding.PlayStreamEpgBinding;
import app.player.AutoHideController;
import app.player2.MediaEngine;
import app.ui.common.DialogHelper;

import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves every player control; the action code chosen at construction picks the
 * behaviour, and any code above 11 toggles the orientation lock.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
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
                activity.getBinding().fsOverlay.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // Steps the channel by -1; case 2 steps by +1.
                activity.stepChannel(-1);
                return;
            }
            case 2: {
                activity.stepChannel(1);
                return;
            }
            // Opens a single-choice dialog of categories. An empty category list shows no dialog
            // at all.
            case 3: {
                // Each getValue() reads the state as it is now, so the list, current id and counts
                // below come from separate reads.
                List categories = activity.getViewModel().getUiState().getValue().categories;
                if (!categories.isEmpty()) {
                    // Stays -1 when the current category id matches no entry, and that -1 is
                    // passed to the dialog as the selection.
                    int selectedIndex = -1;
                    int index = 0;
                    for (LiveCategory category : (List<LiveCategory>) categories) {
                        if (Intrinsics.areEqual(category.id, activity.getViewModel().getUiState().getValue().currentCategoryId)) {
                            selectedIndex = index;
                            break;
                        }
                        index++;
                    }
                    Map channelCounts = activity.getViewModel().getUiState().getValue().categoryCounts;
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (LiveCategory category : (List<LiveCategory>) categories) {
                        Integer count = (Integer) channelCounts.get(category.id);
                        int intValue;
                        if (count != null) {
                            intValue = count;
                        } else {
                            intValue = 0;
                        }
                        String label = category.name;
                        // A count is appended only when it is above zero, e.g. "News  (12)"; a
                        // missing or zero count shows the bare name.
                        if (intValue > 0) {
                            label = label + "  (" + intValue + ")";
                        }
                        labels.add(label);
                    }
                    String title = activity.getString(2131886386);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    DialogHelper.showChoiceDialog(activity, title, labels, selectedIndex, new ChannelListCallback(categories, activity, 3));
                    return;
                }
                return;
            }
            case 4: {
                // Outside fullscreen a tap only enters fullscreen. Inside it, the tap toggles the
                // controls panel.
                if (activity.getFullscreenOpen()) {
                    PlayStreamEpgBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE, so a visible panel is hidden and any other visibility
                    // shows it.
                    if (binding.fsOverlay.getVisibility() == 0) {
                        binding.fsOverlay.setVisibility(View.GONE);
                    } else {
                        activity.showFsOverlay();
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
                MediaEngine engine = activity.getMediaEngine();
                // With no engine nothing happens, and the controls are not shown either.
                if (engine != null) {
                    if (engine.isPlaying()) {
                        engine.pause();
                    } else {
                        engine.play();
                    }
                    // The button is refreshed after the state change so it reflects the new
                    // playing state.
                    activity.updatePlayPauseIcon();
                    activity.showFsOverlay();
                }
                return;
            }
            case 7: {
                activity.reloadStream();
                activity.showFsOverlay();
                return;
            }
            case 8: {
                activity.getAutoHide().hide();
                activity.setOrientationLocked(true);
                // 6 is sensor landscape; the lock flag is set first so updateFsButtonTint sees
                // it.
                activity.setRequestedOrientation(6);
                activity.updateFsButtonTint();
                return;
            }
            case 9: {
                String title = activity.getString(2131886507);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showTrackPicker(1, title, false);
                return;
            }
            case 10: {
                String title = activity.getString(2131886528);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showTrackPicker(3, title, true);
                return;
            }
            case 11: {
                activity.showOptionsMenu();
                return;
            }
            default: {
                // Toggle between a locked and an unspecified screen orientation
                boolean locked = activity.getOrientationLocked();
                activity.setOrientationLocked(!locked);
                activity.setRequestedOrientation(!locked ? 14 : -1);
                activity.updateFsButtonTint();
                // The message is chosen from the flag after it is flipped, so the toast describes
                // the new state. 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(activity.getOrientationLocked() ? 2131886517 : 2131886530), 0).show();
                activity.showFsOverlay();
                return;
            }
        }
    }
}
