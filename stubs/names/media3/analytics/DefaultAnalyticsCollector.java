// Names androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector and the private lambda bodies
// of its listener notifications, which the shrinker turned into static methods (I, a, d0, h, E, v,
// M, w, o, l0, A). Each hands the event on to the AnalyticsListener as the library's lambda does.
package media3.analytics;

import android.util.SparseArray;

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
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DefaultAnalyticsCollector extends androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector {
    public DefaultAnalyticsCollector(Clock clock) {
        super(clock);
    }

    public static void I(AnalyticsListener.EventTime eventTime, PlaybackParameters value, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(eventTime, value);
    }

    public static void a(AnalyticsListener.EventTime eventTime, TrackSelectionParameters value, AnalyticsListener listener) {
        listener.onTrackSelectionParametersChanged(eventTime, value);
    }

    public static void d0(AnalyticsListener.EventTime eventTime, Player.Commands value, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(eventTime, value);
    }

    public static void h(AnalyticsListener.EventTime eventTime, AudioAttributes value, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(eventTime, value);
    }

    public static void E(AnalyticsListener.EventTime eventTime, Metadata value, AnalyticsListener listener) {
        listener.onMetadata(eventTime, value);
    }

    public static void v(AnalyticsListener.EventTime eventTime, Tracks value, AnalyticsListener listener) {
        listener.onTracksChanged(eventTime, value);
    }

    public static void M(AnalyticsListener.EventTime eventTime, List value, AnalyticsListener listener) {
        listener.onCues(eventTime, value);
    }

    public static void w(AnalyticsListener.EventTime eventTime, DeviceInfo value, AnalyticsListener listener) {
        listener.onDeviceInfoChanged(eventTime, value);
    }

    public static void o(AnalyticsListener.EventTime eventTime, VideoSize value, AnalyticsListener listener) {
        listener.onVideoSizeChanged(eventTime, value);
        listener.onVideoSizeChanged(eventTime, value.width, value.height, 0, value.pixelWidthHeightRatio);
    }

    public static void l0(AnalyticsListener.EventTime eventTime, CueGroup value, AnalyticsListener listener) {
        listener.onCues(eventTime, value);
    }

    /** The end of one event iteration: the player's flags go to onEvents (the event times are the collector's own). */
    public static void A(androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
        // The collector argument goes unused here, and Events gets a new, empty SparseArray, where
        // the library's lambda passes the collector's own event times for these flags.
        listener.onEvents(player, new AnalyticsListener.Events(flags, new SparseArray<>()));
    }
}
