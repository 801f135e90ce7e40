/*
 * Dialog click handler that turns a chosen row into Media3 track-selection parameters for one
 * track type. The row picks a Choice (mode 0) or a TrackChoice (other modes) from choices. A
 * non-negative group index selects a group in trackGroups, and a negative one disables the type.
 * The new parameters are built on the player's current ones and applied before the dialog closes.
 */
package app.player;

import android.content.DialogInterface;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import app.livetv.TrackChoice;

import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import java.util.ArrayList;

public final class TrackSelectListener implements DialogInterface.OnClickListener {

    public final int mode;

    /**
     * Rows in dialog order. The element type must match mode, or the cast throws.
     */
    public final ArrayList choices;

    public final ExoPlayer player;

    public final int trackType;

    /**
     * Tracks.Group list that the choices' group indexes point into. It must be the list the
     * choices were built from.
     */
    public final ArrayList trackGroups;

    public TrackSelectListener(final ArrayList choices, final ExoPlayer player, final int trackType, final ArrayList trackGroups, final int mode) {
        this.mode = mode;
        this.choices = choices;
        this.player = player;
        this.trackType = trackType;
        this.trackGroups = trackGroups;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final ArrayList trackGroups = this.trackGroups;
        final int trackType = this.trackType;
        final Player player = this.player;
        final ArrayList choices = this.choices;
        switch (this.mode) {
            case 0: {
                final Choice choice = (Choice)choices.get(which);
                // buildUpon keeps every other current setting, so only this type's disabled flag
                // and override change.
                final TrackSelectionParameters.Builder buildUpon = player.getTrackSelectionParameters().buildUpon();
                // A negative group index means "off" for this track type
                buildUpon.setTrackTypeDisabled(trackType, choice.groupIndex < 0);
                if (choice.groupIndex >= 0) {
                    // Example: a choice with groupIndex 2 and trackIndex 0 enables the type and
                    // forces track 0 of the third group. groupIndex -1 disables the type and
                    // clears its overrides.
                    final TrackGroup mediaTrackGroup = ((Tracks.Group)trackGroups.get(choice.groupIndex)).getMediaTrackGroup();
                    z3.i.d((Object)mediaTrackGroup, "getMediaTrackGroup(...)");
                    // setOverrideForType replaces any existing override for the same track type,
                    // so only the latest choice applies.
                    buildUpon.setOverrideForType(new TrackSelectionOverride(mediaTrackGroup, E.e_2.T(Integer.valueOf(choice.trackIndex))));
                }
                else {
                    buildUpon.clearOverridesOfType(trackType);
                }
                // Nothing changes on the player until this call.
                player.setTrackSelectionParameters(buildUpon.build());
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Same flow for TrackChoice rows, reading the same index fields.
                final TrackChoice choice = (TrackChoice)choices.get(which);
                final TrackSelectionParameters.Builder buildUpon = player.getTrackSelectionParameters().buildUpon();
                buildUpon.setTrackTypeDisabled(trackType, choice.groupIndex < 0);
                if (choice.groupIndex >= 0) {
                    final TrackGroup mediaTrackGroup = ((Tracks.Group)trackGroups.get(choice.groupIndex)).getMediaTrackGroup();
                    z3.i.d((Object)mediaTrackGroup, "getMediaTrackGroup(...)");
                    buildUpon.setOverrideForType(new TrackSelectionOverride(mediaTrackGroup, E.e_2.T(Integer.valueOf(choice.trackIndex))));
                }
                else {
                    buildUpon.clearOverridesOfType(trackType);
                }
                player.setTrackSelectionParameters(buildUpon.build());
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
