/*
 * Bundles a code, a context object and a payload so that one class can serve three callback
 * interfaces: Media3 ListenerSet events, the end-of-iteration hook, and libVLC player events.
 * Which interface is called decides what eventTime holds. It is an AnalyticsListener.EventTime for
 * invoke(Object), a DefaultAnalyticsCollector for invoke(Object, FlagSet), and a MediaEngine for
 * onEvent. On the libVLC path, player events become PlayerCallback calls and retry scheduling on
 * the shared MediaEngine fields retryCount, retryTask and isLive.
 */
package app.player2;

import app.backdrops.RunnableTask;

import logging.Logger;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import media3.analytics.DefaultAnalyticsCollector;

import java.util.List;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class PlayerEventDispatcher implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, MediaPlayer.EventListener {
    /**
     * Selects the branch in invoke(Object); onEvent and invoke(Object, FlagSet) ignore it.
     */
    public final int eventType;
    public final Object eventTime;
    public final Object data;

    /**
     * Argument order differs from field order: p0 becomes eventTime, p1 becomes data, and p2
     * becomes eventType.
     */
    public PlayerEventDispatcher(Object p0, Object p1, int p2) {
        this.eventType = p2;
        this.eventTime = p0;
        this.data = p1;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object p0) {
        // Each branch casts data to the payload type for its code, so a payload of the wrong type
        // throws ClassCastException here. Any code not listed, such as 4 or 0, goes to the
        // CueGroup branch.
        switch (this.eventType) {
            case 1:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.eventTime, (PlaybackParameters) this.data, (AnalyticsListener) p0);
                break;
            case 2:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.eventTime, (TrackSelectionParameters) this.data, (AnalyticsListener) p0);
                break;
            case 3:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.eventTime, (Player.Commands) this.data, (AnalyticsListener) p0);
                break;
            case 5:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.eventTime, (AudioAttributes) this.data, (AnalyticsListener) p0);
                break;
            case 6:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) this.eventTime, (Metadata) this.data, (AnalyticsListener) p0);
                break;
            case 7:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.eventTime, (Tracks) this.data, (AnalyticsListener) p0);
                break;
            case 8:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.eventTime, (List) this.data, (AnalyticsListener) p0);
                break;
            case 9:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.eventTime, (DeviceInfo) this.data, (AnalyticsListener) p0);
                break;
            case 10:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) this.eventTime, (VideoSize) this.data, (AnalyticsListener) p0);
                break;
            default:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.eventTime, (CueGroup) this.data, (AnalyticsListener) p0);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object p0, FlagSet p1) {
        // Here eventTime must hold the collector and data the Player, not an event time and a
        // payload.
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.eventTime, (Player) this.data, (AnalyticsListener) p0, p1);
    }

    @Override // org.videolan.libvlc.MediaPlayer.EventListener
    public final void onEvent(AbstractVLCEvent event) {
        // Stays true; it only supplies the true result of the buffering test below.
        boolean live = true;
        MediaPlayer.Event event2 = (MediaPlayer.Event) event;
        int type = event2.type;
        // The cast only succeeds for dispatchers built with a MediaEngine as the first argument.
        MediaEngine engine = (MediaEngine) this.eventTime;

        switch (type) {
            case 259:
                PlayerCallback listener = engine.listener;
                if (listener != null) {
                    // Reports buffering while the percentage is below 100: 45.0 gives true and
                    // 100.0 gives false.
                    listener.onBufferingChanged(!(event2.getBuffering() < 100.0f) ? false : live);
                }
                break;

            case 274:
                // Readiness is reported only once at least one video output exists. The retry
                // counter and any pending retry task on mainHandler are cleared first so a
                // recovered stream does not retry again; scaling is applied before onReady.
                if (event2.getVoutCount() > 0) {
                    engine.retryCount = 0;
                    RunnableTask runnableTask = engine.retryTask;
                    if (runnableTask != null) {
                        engine.mainHandler.removeCallbacks(runnableTask);
                    }
                    engine.retryTask = null;
                    engine.applyVideoScale();

                    PlayerCallback listener2 = engine.listener;
                    if (listener2 != null) {
                        listener2.onReady();
                    }
                }
                break;

            case 276:
                PlayerCallback listener3 = engine.listener;
                if (listener3 != null) {
                    listener3.onTracksChanged();
                }
                break;

            case 266:
                // data must be the libVLC MediaPlayer that fired the event; it is read here only
                // to log time and length.
                MediaPlayer player = (MediaPlayer) this.data;

                Object[] arr3 = {Boolean.valueOf(engine.isLive), Long.valueOf(player.getTime()), Long.valueOf(player.getLength())};
                Logger.logDebug(arr3);
                // A live stream schedules a retry instead of reporting the error, so onError
                // reaches the listener only for non-live media.
                if (engine.isLive) {
                    engine.scheduleRetry();

                } else {
                    PlayerCallback listener4 = engine.listener;
                    if (listener4 != null) {
                        listener4.onError("VLC error");
                    }
                }
                break;

            case 265:
                MediaPlayer player2 = (MediaPlayer) this.data;

                Object[] arr2 = {Boolean.valueOf(engine.isLive), Long.valueOf(player2.getTime()), Long.valueOf(player2.getLength())};
                Logger.logDebug(arr2);
                // The same split applies here: live streams retry, while non-live media reports
                // onEnded.
                if (engine.isLive) {
                    engine.scheduleRetry();

                } else {
                    PlayerCallback listener5 = engine.listener;
                    if (listener5 != null) {
                        listener5.onEnded();
                    }
                }
                break;

        }
    }
}
