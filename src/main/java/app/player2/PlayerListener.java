/*
 * Bridges ExoPlayer events to the owning MediaEngine and its PlayerCallback. Most callbacks only
 * forward to the matching helper in androidx.media3.common.h_2; the real work happens in
 * onPlaybackStateChanged, onPlayerError, onRenderedFirstFrame and onTracksChanged. These share
 * engine state: lastPosition counts error recoveries and is reset only on READY, while retryCount
 * and retryTask track live retries posted on mainHandler and are reset on READY and on the first
 * rendered frame. onPlayerError schedules a live retry, rebuilds the source with the other source
 * type, or reports the error.
 */
package app.player2;

import app.backdrops.RunnableTask;

import l3.j_2;
import logging.Logger;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.h_2;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements Player.Listener {
    /**
     * Engine whose player, listener, URL, retry and language fields this class reads and writes
     * directly.
     */
    public final MediaEngine owner;

    public PlayerListener(MediaEngine owner) {
        this.owner = owner;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes p0) {
        // Forwards to the h_2 helper with this listener and the argument; each callback below
        // without engine work follows the same pattern.
        h_2.a(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int p0) {
        h_2.b(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands p0) {
        h_2.c(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(CueGroup p0) {
        h_2.d(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(List p0) {
        h_2.e(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo p0) {
        h_2.f(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceVolumeChanged(int p0, boolean p1) {
        h_2.g(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onEvents(Player p0, Player.Events p1) {
        h_2.h(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsLoadingChanged(boolean p0) {
        h_2.i(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean p0) {
        h_2.j(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onLoadingChanged(boolean p0) {
        h_2.k(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long p0) {
        h_2.l(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem p0, int p1) {
        h_2.m(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata p0) {
        h_2.n(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMetadata(Metadata p0) {
        h_2.o(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayWhenReadyChanged(boolean p0, int p1) {
        h_2.p(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters p0) {
        h_2.q(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // Object-typed so each variable can hold either the value read from the player or whatever
        // D0.b_2.s returns for a caught throwable.
        Object position;
        Object duration;
        Object playWhenReady;
        Integer valueOf = Integer.valueOf(i);
        // Each logged value falls back to a default when the player throws
        try {
            ExoPlayer exoPlayer = this.owner.exoPlayer;
            // With exoPlayer null, the logged position is -1.
            position = Long.valueOf(exoPlayer != null ? exoPlayer.getCurrentPosition() : -1L);
        } catch (Throwable th) {
            position = D0.b_2.s(th);
        }
        // A j_2 result from D0.b_2.s is replaced, so the log shows -1 instead of that result.
        if (position instanceof j_2) {
            position = -1L;
        }
        try {
            ExoPlayer exoPlayer2 = this.owner.exoPlayer;
            duration = Long.valueOf(exoPlayer2 != null ? exoPlayer2.getDuration() : -1L);
        } catch (Throwable th2) {
            duration = D0.b_2.s(th2);
        }
        if (duration instanceof j_2) {
            duration = -1L;
        }
        try {
            ExoPlayer exoPlayer3 = this.owner.exoPlayer;
            // A null player logs false, and so does a j_2 result below.
            playWhenReady = Boolean.valueOf(exoPlayer3 != null && exoPlayer3.getPlayWhenReady());
        } catch (Throwable th3) {
            playWhenReady = D0.b_2.s(th3);
        }
        if (playWhenReady instanceof j_2) {
            playWhenReady = Boolean.FALSE;
        }
        Logger.logDebug(new Object[]{valueOf, position, duration, playWhenReady});

        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            // Buffering is reported true only for Player.STATE_BUFFERING (2); every other state,
            // including READY, sends false.
            playerCallback.onBufferingChanged(i == 2);
        }
        // Player.STATE_READY (3) resets the recovery counter lastPosition and the live retry
        // state, so a later error gets the full four attempts again.
        if (i == 3) {
            this.owner.lastPosition = 0;
            this.owner.retryCount = 0;
            // The pending retry posted to mainHandler is removed before the reference is cleared;
            // clearing it first would leave the task free to run.
            RunnableTask runnableTask = this.owner.retryTask;
            if (runnableTask != null) {
                this.owner.mainHandler.removeCallbacks(runnableTask);
            }

            this.owner.retryTask = null;
            ExoPlayer exoPlayer4 = this.owner.exoPlayer;
            if (exoPlayer4 != null) {
                String audioLanguage = this.owner.audioLanguage;
                String subtitleLanguage = this.owner.subtitleLanguage;
                // Track parameters are rebuilt only when at least one language preference is set,
                // and on each READY transition, so the preferences are applied again after every
                // source rebuild.
                if (audioLanguage != null || subtitleLanguage != null) {
                    try {
                        TrackSelectionParameters.Builder buildUpon = exoPlayer4.getTrackSelectionParameters().buildUpon();
                        Intrinsics.checkNotNullExpressionValue(buildUpon, "buildUpon(...)");
                        if (audioLanguage != null) {
                            buildUpon = buildUpon.setPreferredAudioLanguage(audioLanguage);
                        }

                        // The literal "off" turns subtitles off: there is no preferred text
                        // language and undetermined-language text is not auto-selected. Any other
                        // non-null value is used as the language, and null leaves text selection
                        // unchanged.
                        if (Intrinsics.areEqual(subtitleLanguage, "off")) {
                            buildUpon = buildUpon.setPreferredTextLanguage(null).setSelectUndeterminedTextLanguage(false);
                        } else if (subtitleLanguage != null) {
                            buildUpon = buildUpon.setPreferredTextLanguage(subtitleLanguage);
                        }
                        exoPlayer4.setTrackSelectionParameters(buildUpon.build());
                    } catch (Throwable th4) {
                        // A failure while changing track parameters is handed to D0.b_2.s, and its
                        // result is not used.
                        D0.b_2.s(th4);
                    }
                }
            }
        }
        // Player.STATE_ENDED (4) reports onEnded; the listener is read from the engine again here.
        if (i == 4 && (playerCallback = this.owner.listener) != null) {
            playerCallback.onEnded();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int p0) {
        h_2.s(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MediaEngine mediaEngine = this.owner;
        // Only the numeric error code is logged here; the readable name goes to the callback
        // below.
        Logger.logEvent(new Object[]{Integer.valueOf(error.errorCode)});

        ExoPlayer exoPlayer = this.owner.exoPlayer;
        String url = this.owner.mediaUrl;

        // Live streams never reach the source-switch path; retrying is left to scheduleRetry and
        // no error is reported.
        if (this.owner.isLive) {
            mediaEngine.scheduleRetry();
            return;

        } else if (exoPlayer != null && url != null) {
            // Up to four retries, switching the source type between "hls" and "other"
            int lastPosition = mediaEngine.lastPosition;
            // lastPosition serves as the recovery count. Starting from sourceType "", errors one
            // to four set it to 1 through 4 and set sourceType to hls, other, hls, other; the
            // fifth error finds 4 and falls through to onError.
            if (lastPosition < 4) {
                mediaEngine.lastPosition = lastPosition + 1;
                String currentSourceType = mediaEngine.sourceType;
                // Only an exact "hls" flips to "other"; "", "other" and any other value become
                // "hls". The engine field is updated before createMediaSource2 is called.
                mediaEngine.sourceType = (!currentSourceType.equals("") && currentSourceType.equals("hls")) ? "other" : "hls";

                try {
                    // The old items are stopped and cleared before the new source is set, then
                    // prepare and setPlayWhenReady(true) restart playback.
                    exoPlayer.stop();
                    exoPlayer.clearMediaItems();
                    exoPlayer.setMediaSource(mediaEngine.createMediaSource2(url));

                    if (mediaEngine.isLive) {
                        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    }
                    exoPlayer.prepare();
                    exoPlayer.setPlayWhenReady(true);
                    return;
                } catch (Throwable throwable6) {
                    // If rebuilding throws, the throwable goes to D0.b_2.s and the method returns
                    // without calling onError for this error.
                    D0.b_2.s(throwable6);
                    return;
                }
            }
        }
        // Reached for non-live media when the player or URL is null, or when the four attempts are
        // used up. The callback receives the error code name, not a message.
        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            String errorCodeName = error.getErrorCodeName();
            Intrinsics.checkNotNullExpressionValue(errorCodeName, "getErrorCodeName(...)");
            playerCallback.onError(errorCodeName);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException p0) {
        h_2.u(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerStateChanged(boolean p0, int p1) {
        h_2.v(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata p0) {
        h_2.w(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(int p0) {
        h_2.x(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo p0, Player.PositionInfo p1, int p2) {
        h_2.y(this, p0, p1, p2);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        // The first rendered frame, not the READY state, triggers onReady; it clears live retry
        // state but leaves lastPosition unchanged.
        this.owner.retryCount = 0;
        RunnableTask runnableTask = this.owner.retryTask;
        if (runnableTask != null) {
            this.owner.mainHandler.removeCallbacks(runnableTask);
        }

        this.owner.retryTask = null;
        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            playerCallback.onReady();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRepeatModeChanged(int p0) {
        h_2.A(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekBackIncrementChanged(long p0) {
        h_2.B(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekForwardIncrementChanged(long p0) {
        h_2.C(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean p0) {
        h_2.D(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean p0) {
        h_2.E(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSurfaceSizeChanged(int p0, int p1) {
        h_2.F(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTimelineChanged(Timeline p0, int p1) {
        h_2.G(this, p0, p1);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters p0) {
        h_2.H(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        // Track contents are not passed on; the callback only receives a no-argument notification.
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            playerCallback.onTracksChanged();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVideoSizeChanged(VideoSize p0) {
        h_2.J(this, p0);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVolumeChanged(float p0) {
        h_2.K(this, p0);
    }

}
