/*
 * A click listener for one slot, where type picks the action and index names the slot. Types 0 to
 * 4 need a MultiScreenActivity host. They toggle the slot's pause state, open an empty slot or
 * refresh a filled one, clear it, open it, or focus and then refresh it. Any other type needs a
 * PlayerActivity: index becomes the selected season, the season list is refreshed and only the
 * chip tagged with that season is checked. A host of the wrong class for the type fails with
 * ClassCastException.
 */
package app.multiscreen;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.chip.Chip;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.player.PlayerActivity;

import app.player2.MediaEngine;
import app.ui.common.ThemedActivity;

import app.databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import slots.LoaderSlot;

public final class MultiScreenItemClickListener implements View.OnClickListener {
    /**
     * Slot index for the multi-screen types; season number for the player type.
     */
    public final int index;
    public final ThemedActivity role;
    public final int type;

    public MultiScreenItemClickListener(ThemedActivity host, int index, int type) {
        this.type = type;
        this.role = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ThemedActivity host = this.role;
        switch (this.type) {
            case 0:
                MultiScreenActivity activity = (MultiScreenActivity) host;
                MediaEngine engine = activity.engines[i];
                if (engine != null) {
                    // paused[i] is flipped first while z keeps the old value: a running slot (z
                    // false) is paused, a paused one is played.
                    boolean z = activity.paused[i];
                    activity.paused[i] = !z;
                    if (!z) {
                        engine.pause();
                    } else {
                        engine.play();
                    }
                    LoaderSlot loaderSlot = activity.loaderSlots[i];
                    if (loaderSlot != null) {
                        ImageButton imageButton = loaderSlot.playPauseButton;
                        if (imageButton != null) {
                            // The icon follows the new state: pausing shows ic_volume_up, resuming
                            // shows ic_volume_off.
                            imageButton.setImageResource(!z ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
                        }
                    }
                }
                // The refresh runs even when the slot has no engine.
                activity.refreshSlot(i);
                return;
            case 1:
                MultiScreenActivity activity2 = (MultiScreenActivity) host;
                // A slot with no stream is opened for picking one; a filled slot is only
                // refreshed.
                if (activity2.streams[i] == null) {
                    activity2.openSlot(i);
                    return;
                } else {
                    activity2.refreshSlot(i);
                    return;
                }
            case 2:
                MultiScreenActivity activity3 = (MultiScreenActivity) host;
                activity3.clearSlot(i);
                return;
            case 3:
                MultiScreenActivity activity4 = (MultiScreenActivity) host;
                activity4.openSlot(i);
                return;
            case 4:
                MultiScreenActivity activity5 = (MultiScreenActivity) host;
                activity5.focusSlot(i);
                activity5.refreshSlot(i);
                return;
            default:
                PlayerActivity activity6 = (PlayerActivity) host;
                activity6.selectedSeason = i;
                activity6.refreshSeasonList();
                PlayerBinding playerBinding = activity6.binding;
                if (playerBinding != null) {
                    // The child count is taken once, but binding is read again for each child and
                    // must still be set.
                    int childCount = playerBinding.seasonGroup.getChildCount();
                    for (int i5 = 0; i5 < childCount; i5++) {
                        PlayerBinding playerBinding2 = activity6.binding;
                        if (playerBinding2 != null) {
                            View childAt = playerBinding2.seasonGroup.getChildAt(i5);
                            Chip chip = childAt instanceof Chip ? (Chip) childAt : null;
                            if (chip != null) {
                                Object tag = chip.getTag();
                                Integer integer = tag instanceof Integer ? (Integer) tag : null;
                                // A chip with no tag or a non-Integer tag is left unchecked; with
                                // index 2, only a chip tagged 2 stays checked.
                                chip.setChecked(integer != null && integer.intValue() == i);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
