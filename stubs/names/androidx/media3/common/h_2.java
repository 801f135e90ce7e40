// Names the default method bodies of androidx.media3.common.Player.Listener (all empty in the
// library), which the shrinker moved into static methods a..K taking the listener first.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

public final class h_2 {
    private h_2() {
    }

    /** Player.Listener.onAudioAttributesChanged: the library's default body (empty). */
    public static void a(Player.Listener listener, AudioAttributes p0) {
    }

    /** Player.Listener.onAudioSessionIdChanged: the library's default body (empty). */
    public static void b(Player.Listener listener, int p0) {
    }

    /** Player.Listener.onAvailableCommandsChanged: the library's default body (empty). */
    public static void c(Player.Listener listener, Player.Commands p0) {
    }

    /** Player.Listener.onCues: the library's default body (empty). */
    public static void d(Player.Listener listener, CueGroup p0) {
    }

    /** Player.Listener.onCues: the library's default body (empty). */
    public static void e(Player.Listener listener, java.util.List p0) {
    }

    /** Player.Listener.onDeviceInfoChanged: the library's default body (empty). */
    public static void f(Player.Listener listener, DeviceInfo p0) {
    }

    /** Player.Listener.onDeviceVolumeChanged: the library's default body (empty). */
    public static void g(Player.Listener listener, int p0, boolean p1) {
    }

    /** Player.Listener.onEvents: the library's default body (empty). */
    public static void h(Player.Listener listener, Player p0, Player.Events p1) {
    }

    /** Player.Listener.onIsLoadingChanged: the library's default body (empty). */
    public static void i(Player.Listener listener, boolean p0) {
    }

    /** Player.Listener.onIsPlayingChanged: the library's default body (empty). */
    public static void j(Player.Listener listener, boolean p0) {
    }

    /** Player.Listener.onLoadingChanged: the library's default body (empty). */
    public static void k(Player.Listener listener, boolean p0) {
    }

    /** Player.Listener.onMaxSeekToPreviousPositionChanged: the library's default body (empty). */
    public static void l(Player.Listener listener, long p0) {
    }

    /** Player.Listener.onMediaItemTransition: the library's default body (empty). */
    public static void m(Player.Listener listener, MediaItem p0, int p1) {
    }

    /** Player.Listener.onMediaMetadataChanged: the library's default body (empty). */
    public static void n(Player.Listener listener, MediaMetadata p0) {
    }

    /** Player.Listener.onMetadata: the library's default body (empty). */
    public static void o(Player.Listener listener, Metadata p0) {
    }

    /** Player.Listener.onPlayWhenReadyChanged: the library's default body (empty). */
    public static void p(Player.Listener listener, boolean p0, int p1) {
    }

    /** Player.Listener.onPlaybackParametersChanged: the library's default body (empty). */
    public static void q(Player.Listener listener, PlaybackParameters p0) {
    }

    /** Player.Listener.onPlaybackSuppressionReasonChanged: the library's default body (empty). */
    public static void s(Player.Listener listener, int p0) {
    }

    /** Player.Listener.onPlayerErrorChanged: the library's default body (empty). */
    public static void u(Player.Listener listener, PlaybackException p0) {
    }

    /** Player.Listener.onPlayerStateChanged: the library's default body (empty). */
    public static void v(Player.Listener listener, boolean p0, int p1) {
    }

    /** Player.Listener.onPlaylistMetadataChanged: the library's default body (empty). */
    public static void w(Player.Listener listener, MediaMetadata p0) {
    }

    /** Player.Listener.onPositionDiscontinuity: the library's default body (empty). */
    public static void x(Player.Listener listener, int p0) {
    }

    /** Player.Listener.onPositionDiscontinuity: the library's default body (empty). */
    public static void y(Player.Listener listener, Player.PositionInfo p0, Player.PositionInfo p1, int p2) {
    }

    /** Player.Listener.onRepeatModeChanged: the library's default body (empty). */
    public static void A(Player.Listener listener, int p0) {
    }

    /** Player.Listener.onSeekBackIncrementChanged: the library's default body (empty). */
    public static void B(Player.Listener listener, long p0) {
    }

    /** Player.Listener.onSeekForwardIncrementChanged: the library's default body (empty). */
    public static void C(Player.Listener listener, long p0) {
    }

    /** Player.Listener.onShuffleModeEnabledChanged: the library's default body (empty). */
    public static void D(Player.Listener listener, boolean p0) {
    }

    /** Player.Listener.onSkipSilenceEnabledChanged: the library's default body (empty). */
    public static void E(Player.Listener listener, boolean p0) {
    }

    /** Player.Listener.onSurfaceSizeChanged: the library's default body (empty). */
    public static void F(Player.Listener listener, int p0, int p1) {
    }

    /** Player.Listener.onTimelineChanged: the library's default body (empty). */
    public static void G(Player.Listener listener, Timeline p0, int p1) {
    }

    /** Player.Listener.onTrackSelectionParametersChanged: the library's default body (empty). */
    public static void H(Player.Listener listener, TrackSelectionParameters p0) {
    }

    /** Player.Listener.onVideoSizeChanged: the library's default body (empty). */
    public static void J(Player.Listener listener, VideoSize p0) {
    }

    /** Player.Listener.onVolumeChanged: the library's default body (empty). */
    public static void K(Player.Listener listener, float p0) {
    }
}
