package app.player2;

import app.backdrops.RunnableTask;

import logging.Logger;

import org.videolan.libvlc.MediaPlayer;

/**
 * LibVLC event listener of one MediaEngine: eventTime is the MediaEngine and data the VLC
 * MediaPlayer. (The shrinker had merged two of Media3's analytics ListenerSet lambdas into this
 * class; nothing built them and Media3 keeps its own, so only the VLC role is kept.)
 */
public final class PlayerEventDispatcher implements MediaPlayer.EventListener {
    public final int eventType;
    public final Object eventTime;
    public final Object data;

    /**
     * Argument order is (eventTime, data, eventType), not field order.
     */
    public PlayerEventDispatcher(Object p0, Object p1, int p2) {
        this.eventType = p2;
        this.eventTime = p0;
        this.data = p1;
    }

    @Override // org.videolan.libvlc.MediaPlayer.EventListener
    public final void onEvent(MediaPlayer.Event event) {
        boolean live = true;
        MediaPlayer.Event event2 = event;
        int type = event2.type;
        MediaEngine engine = (MediaEngine) this.eventTime;

        // Event types without a case are ignored.
        switch (type) {
            case 259:
                PlayerCallback listener = engine.listener;
                if (listener != null) {
                    // True while buffering is below 100 percent, false at 100 or above.
                    listener.onBufferingChanged(!(event2.getBuffering() < 100.0f) ? false : live);
                }
                break;

            case 274:
                // Ready only once a video output exists. Clearing retryCount and unposting
                // retryTask first keeps an earlier scheduled retry from firing after playback has
                // started.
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
                MediaPlayer player = (MediaPlayer) this.data;

                Object[] arr3 = {Boolean.valueOf(engine.isLive), Long.valueOf(player.getTime()), Long.valueOf(player.getLength())};
                Logger.logDebug(arr3);
                // Live streams retry on this event instead of reporting; other streams report the
                // fixed message "VLC error".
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
                // A live stream reaching this event is retried rather than reported as ended.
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
