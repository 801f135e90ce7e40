package app.player2;

import app.backdrops.RunnableTask;

import kotlin.Result;
import kotlin.ResultKt;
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
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports ExoPlayer events for one MediaEngine to its listener and keeps owner's retry state;
 * callbacks it does not use keep Player.Listener's empty defaults.
 */
public final class PlayerListener implements Player.Listener {
    public final MediaEngine owner;

    public PlayerListener(MediaEngine owner) {
        this.owner = owner;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        Object position;
        Object duration;
        Object playWhenReady;
        Integer valueOf = Integer.valueOf(i);
        // Each logged value falls back to a default when the player throws
        try {
            ExoPlayer exoPlayer = this.owner.exoPlayer;
            // -1 marks both a missing player and, below, a call that threw; playWhenReady falls
            // back to false.
            position = Long.valueOf(exoPlayer != null ? exoPlayer.getCurrentPosition() : -1L);
        } catch (Throwable th) {
            position = ResultKt.createFailure(th);
        }
        if (position instanceof Result.Failure) {
            position = -1L;
        }
        try {
            ExoPlayer exoPlayer2 = this.owner.exoPlayer;
            duration = Long.valueOf(exoPlayer2 != null ? exoPlayer2.getDuration() : -1L);
        } catch (Throwable th2) {
            duration = ResultKt.createFailure(th2);
        }
        if (duration instanceof Result.Failure) {
            duration = -1L;
        }
        try {
            ExoPlayer exoPlayer3 = this.owner.exoPlayer;
            playWhenReady = Boolean.valueOf(exoPlayer3 != null && exoPlayer3.getPlayWhenReady());
        } catch (Throwable th3) {
            playWhenReady = ResultKt.createFailure(th3);
        }
        if (playWhenReady instanceof Result.Failure) {
            playWhenReady = Boolean.FALSE;
        }
        Logger.logDebug(new Object[]{valueOf, position, duration, playWhenReady});

        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            // True only in Player.STATE_BUFFERING (2), so any other state reported here clears
            // buffering.
            playerCallback.onBufferingChanged(i == 2);
        }
        // Player.STATE_READY (3): lastPosition, which onPlayerError uses as its attempt count,
        // goes back to 0. retryCount and any pending retry task are cleared too, so a later
        // failure starts with a full set of attempts.
        if (i == 3) {
            this.owner.lastPosition = 0;
            this.owner.retryCount = 0;
            RunnableTask runnableTask = this.owner.retryTask;
            if (runnableTask != null) {
                this.owner.mainHandler.removeCallbacks(runnableTask);
            }

            this.owner.retryTask = null;
            ExoPlayer exoPlayer4 = this.owner.exoPlayer;
            if (exoPlayer4 != null) {
                String audioLanguage = this.owner.audioLanguage;
                String subtitleLanguage = this.owner.subtitleLanguage;
                // Runs on every entry to ready, not just the first, and only when a language is
                // set.
                if (audioLanguage != null || subtitleLanguage != null) {
                    try {
                        // Starting from the current parameters keeps every setting not changed
                        // below.
                        TrackSelectionParameters.Builder buildUpon = exoPlayer4.getTrackSelectionParameters().buildUpon();
                        Intrinsics.checkNotNullExpressionValue(buildUpon, "buildUpon(...)");
                        if (audioLanguage != null) {
                            buildUpon = buildUpon.setPreferredAudioLanguage(audioLanguage);
                        }

                        // "off" clears the preferred text language and stops text of undetermined
                        // language being picked; any other non-null value becomes the preferred
                        // text language.
                        if (Intrinsics.areEqual(subtitleLanguage, "off")) {
                            buildUpon = buildUpon.setPreferredTextLanguage(null).setSelectUndeterminedTextLanguage(false);
                        } else if (subtitleLanguage != null) {
                            buildUpon = buildUpon.setPreferredTextLanguage(subtitleLanguage);
                        }
                        exoPlayer4.setTrackSelectionParameters(buildUpon.build());
                    } catch (Throwable th4) {
                        // A failure here is caught (kept as a failed Result); the listener is not told.
                        ResultKt.createFailure(th4);
                    }
                }
            }
        }
        // Player.STATE_ENDED (4) reaches the listener as onEnded, live or not.
        if (i == 4 && (playerCallback = this.owner.listener) != null) {
            playerCallback.onEnded();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MediaEngine mediaEngine = this.owner;
        Logger.logEvent(new Object[]{Integer.valueOf(error.errorCode)});

        ExoPlayer exoPlayer = this.owner.exoPlayer;
        String url = this.owner.mediaUrl;

        // Live streams always go to scheduleRetry and never report onError from here.
        if (this.owner.isLive) {
            mediaEngine.scheduleRetry();
            return;

        } else if (exoPlayer != null && url != null) {
            // Up to four retries, switching the source type between "hls" and "other"
            int lastPosition = mediaEngine.lastPosition;
            // lastPosition is the attempt count here, not a position; it goes back to 0 only when
            // the player reaches ready.
            if (lastPosition < 4) {
                mediaEngine.lastPosition = lastPosition + 1;
                String currentSourceType = mediaEngine.sourceType;
                // Anything other than "hls", including an empty value, becomes "hls", and "hls"
                // becomes "other"; starting from "", four attempts give hls, other, hls, other.
                mediaEngine.sourceType = (!currentSourceType.equals("") && currentSourceType.equals("hls")) ? "other" : "hls";

                try {
                    // stop() leaves the player idle, so prepare() is needed again before the new
                    // source can play.
                    exoPlayer.stop();
                    exoPlayer.clearMediaItems();
                    exoPlayer.setMediaSource(mediaEngine.createMediaSource(url));

                    if (mediaEngine.isLive) {
                        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    }
                    exoPlayer.prepare();
                    exoPlayer.setPlayWhenReady(true);
                    return;
                } catch (Throwable throwable6) {
                    // The attempt is already counted; a failure while rebuilding is caught
                    // and the listener gets no onError.
                    ResultKt.createFailure(throwable6);
                    return;
                }
            }
        }
        // Reached when not live and the player or mediaUrl is null, or once four attempts are
        // used; the listener gets the error code name, not the message.
        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            String errorCodeName = error.getErrorCodeName();
            Intrinsics.checkNotNullExpressionValue(errorCodeName, "getErrorCodeName(...)");
            playerCallback.onError(errorCodeName);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        // Resets retryCount and cancels a pending retry like ready does, but leaves lastPosition;
        // only reaching ready resets that.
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
    public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // Only the fact of a change is passed on, not the Tracks value.
        PlayerCallback playerCallback = this.owner.listener;
        if (playerCallback != null) {
            playerCallback.onTracksChanged();
        }
    }

}
