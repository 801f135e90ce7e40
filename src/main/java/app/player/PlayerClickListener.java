/*
 * One click listener class serving many PlayerActivity buttons, with action choosing which
 * activity method to call. Most actions delegate straight to the activity. The lock,
 * picture-in-picture, episode navigation, controls and play/pause actions check activity state
 * first. Action 21 and any unknown value fall through to toggling the channel list.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Rational;
import android.view.View;
import android.widget.Toast;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.player.PlayerActivity;

import app.compat.PipHelper;
import app.player2.MediaEngine;

public final class PlayerClickListener implements View.OnClickListener {

    public final int action;

    public final PlayerActivity activity;

    public PlayerClickListener(final PlayerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Kept to restore free rotation when action 19 turns the orientation lock off.
        final int unspecifiedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        boolean b = false;
        final PlayerActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Action 1 hides the aspect control, marks controls locked and refreshes the lock
                // icon.
                activity.aspectController.getValue().hide();
                activity.controlsLocked = true;
                // Locking also forces sensor landscape, so the locked view cannot turn to
                // portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity.updateLockIcon();
                return;
            }
            case 2: {
                activity.cycleScaleMode();
                return;
            }
            case 3: {
                // Picture-in-picture is tried only when enabled in settings and on API 26 or
                // later. Otherwise a toast explains which condition failed.
                if (!activity.pipEnabled) {
                    Toast.makeText(activity, "Enable Picture-in-Picture in Settings > Player Settings", Toast.LENGTH_SHORT).show();
                }
                else if (Build.VERSION.SDK_INT < 26) {
                    Toast.makeText(activity, "Picture-in-Picture requires Android 8+", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        PipHelper.ensureAvailable();
                        // The window ratio is fixed at 16:9 whatever the video's shape.
                        PipHelper.enterPip(activity, PipHelper.newParamsBuilder().setAspectRatio(new Rational(16, 9)).build());
                    }
                    catch (Throwable t) {
                        // Any failure while entering picture-in-picture is caught here and passed
                        // to D0.b_2.s, so the click does not crash.
                        D0.b_2.s(t);
                    }
                }
                return;
            }
            case 4: {
                final String trackLabel = activity.getString(R.string.subtitle_track_title);
                z3.i.d((Object)trackLabel, "getString(...)");
                // Values 3 and 1 match Media3's text and audio track type constants, and the flag
                // differs between the subtitle and audio dialogs.
                activity.showTrackDialog(3, trackLabel, true);
                return;
            }
            case 5: {
                final String trackLabel = activity.getString(R.string.audio_track_title);
                z3.i.d((Object)trackLabel, "getString(...)");
                activity.showTrackDialog(1, trackLabel, false);
                return;
            }
            case 6: {
                activity.showEpisodeNav(false);
                return;
            }
            case 7: {
                // Action 7 closes episode navigation if it is open, otherwise resumes playback.
                if (activity.episodeNavVisible) {
                    activity.hideEpisodeNav();
                }
                else {
                    activity.setPlaying(true);
                }
                return;
            }
            case 8: {
                activity.hideEpisodeNav();
                return;
            }
            case 9: {
                activity.playNextInPlaylist();
                return;
            }
            case 10: {
                activity.startPlayback();
                return;
            }
            case 11: {
                activity.hideSidePanel(true);
                return;
            }
            case 12: {
                // Action 12 toggles whether the controls are shown.
                if (activity.controlsVisible) {
                    activity.hideAllControls();
                }
                else {
                    activity.showControls(true);
                }
                return;
            }
            case 13: {
                activity.stepChannel(-1);
                return;
            }
            case 14: {
                activity.stepChannel(1);
                return;
            }
            case 15:
            case 16: {
                final MediaEngine playerController = activity.playerController;
                // Actions 15 and 16 toggle playback. A null controller counts as not playing, so
                // the click requests play.
                if (playerController != null && playerController.isPlaying()) {
                    b = true;
                }
                activity.setPlaying(!b);
                activity.showControls(true);
                return;
            }
            case 17: {
                // Seek offsets are in milliseconds: ten seconds back here, ten forward in action
                // 18.
                activity.seekBy(-10000L);
                return;
            }
            case 18: {
                activity.seekBy(10000L);
                return;
            }
            case 19: {
                // Action 19 flips the lock. Locking pins the current orientation with
                // SCREEN_ORIENTATION_LOCKED, and unlocking returns to unspecified. The toast reads
                // the new value, so it comes after the flip.
                final boolean controlsLocked = activity.controlsLocked;
                activity.controlsLocked = !controlsLocked;
                activity.setRequestedOrientation(!controlsLocked ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : unspecifiedOrientation);
                activity.updateLockIcon();
                Toast.makeText(activity, activity.getString(activity.controlsLocked ? R.string.orientation_locked : R.string.orientation_unlocked), Toast.LENGTH_SHORT).show();
                activity.showControls(true);
                return;
            }
            case 20: {
                activity.hideChannelList();
                return;
            }
            case 21:
            default: {
                activity.toggleChannelList();
                return;
            }
        }
    }
}
