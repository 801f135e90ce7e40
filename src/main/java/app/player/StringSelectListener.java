/*
 * Dialog click handler that applies a chosen track name to a player's MediaEngine. Mode 0 works on
 * PlayerActivity and any other mode on PlayStreamEpgActivity. The tapped position indexes items,
 * and replace chooses subtitle or audio. host must be the activity type that matches mode, or the
 * cast throws ClassCastException.
 */
package app.player;

import android.content.DialogInterface;

import app.ui.common.ThemedActivity;
import app.player2.MediaEngine;

import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import java.util.ArrayList;

public final class StringSelectListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final ThemedActivity host;

    public final ArrayList items;

    /**
     * True sends the choice to setSubtitleTrack, false to setAudioTrack.
     */
    public final boolean replace;

    public StringSelectListener(final ArrayList items, final boolean replace, final ThemedActivity host, final int mode) {
        this.mode = mode;
        this.items = items;
        this.replace = replace;
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final ThemedActivity host = this.host;
        final boolean replace = this.replace;
        final ArrayList items = this.items;
        switch (this.mode) {
            case 0: {
                // which is the dialog row index, so items must be in the same order as the rows
                // shown.
                final String item = (String)items.get(which);
                final PlayerActivity activity = (PlayerActivity)host;
                // The subtitle path passes the item even when null, while the audio path ignores a
                // null item.
                if (replace) {
                    final MediaEngine playerController = activity.playerController;
                    if (playerController != null) {
                        playerController.setSubtitleTrack(item);
                    }
                }
                else if (item != null) {
                    final MediaEngine playerController = activity.playerController;
                    if (playerController != null) {
                        playerController.setAudioTrack(item);
                    }
                }
                // The dialog is dismissed in every case, including when no player is attached.
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Same logic, but against the EPG activity's mediaEngine field.
                final String item = (String)items.get(which);
                final PlayStreamEpgActivity activity = (PlayStreamEpgActivity)host;
                if (replace) {
                    final MediaEngine playerController = activity.mediaEngine;
                    if (playerController != null) {
                        playerController.setSubtitleTrack(item);
                    }
                }
                else if (item != null) {
                    final MediaEngine playerController = activity.mediaEngine;
                    if (playerController != null) {
                        playerController.setAudioTrack(item);
                    }
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
