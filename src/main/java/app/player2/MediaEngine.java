/*
 * Wraps two playback back ends, ExoPlayer and LibVLC, behind one control surface for a single
 * video area. open() tears down any previous player, records the URL, live flag and engine choice,
 * and then hands off to startExo or startVlc, which build a fresh player from the current settings
 * fields. Those settings (buffer limits, decoder mode, preferred languages) are read only while a
 * player is built, so a change takes effect at the next open or retry. Every other control and
 * query method branches on the engine string and acts on whichever player exists. release() stops
 * both back ends and cancels any pending retry, and scheduleRetry posts a delayed reconnect on the
 * main thread for live streams.
 */
package app.player2;

import app.catchup.ProviderFactory;

import app.backdrops.RunnableTask;

import kotlin.text.StringsKt;

import app.regex.StringUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import kotlin.ranges.RangesKt;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.synolix.nnland.ui.player.AspectLockPlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import l3.Failure;

import l3.LazyValue;

import m3.ArrayAsList;

import kotlin.collections.CollectionsKt;


import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.HWDecoderUtil;
import org.videolan.libvlc.util.VLCVideoLayout;

import z3.Intrinsics;

import x1.Logger;

import D0.ErrorReporter;

import app.ui.common.ThemedActivity;

// Plays a stream with either ExoPlayer ("exo") or LibVLC ("vlc") behind one API.
public final class MediaEngine {

    /**
     * One disk cache for every instance of this class, created lazily in createDataSourceFactory
     * under cacheLock; SimpleCache allows only one instance per cache directory.
     */
    public static volatile SimpleCache sharedCache;
    /**
     * Used only as a monitor so two threads cannot both find sharedCache null and each create a
     * cache.
     */
    public static final Logger cacheLock = new Logger();

    /**
     * Receives error and buffering callbacks; it may be null, and each caller checks it before
     * use.
     */
    public PlayerCallback listener;

    public ExoPlayer exoPlayer;

    public MediaPlayer vlcPlayer;
    public LibVLC libVlc;

    /**
     * Kept so scheduleRetry can reconnect to the same stream without the caller passing it again.
     */
    public String mediaUrl;
    public boolean isLive;
    public int lastPosition;

    /**
     * Picks the retry delay; open() resets it to 0 and each scheduleRetry call raises it by one.
     */
    public volatile int retryCount;
    public volatile RunnableTask retryTask;
    /**
     * Set by release() and cleared when a player starts; while it is true, scheduleRetry does
     * nothing.
     */
    public volatile boolean stopped;

    /**
     * Null means no preference, in which case no audio-language option is passed to VLC.
     */
    public String audioLanguage;
    /**
     * Null means no preference; "off" means disable subtitles and becomes "none" in the VLC
     * option.
     */
    public String subtitleLanguage;

    /**
     * Read by applyVideoScale for VLC only; the ExoPlayer path applies the mode to the view and
     * does not store it.
     */
    public int aspectMode;

    public final ThemedActivity context;
    public final PlayerView playerView;
    public final VLCVideoLayout vlcLayout;

    /**
     * open() sets this to exactly "exo" or "vlc", and every engine branch compares against these
     * two strings.
     */
    public String engine = "exo";

    /**
     * Controls how createMediaSource picks a format: "" guesses from the URL suffix, "hls" forces
     * HLS, and "other" rules HLS out. open() resets it to "".
     */
    public String sourceType = "";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * setBufferLimits clamps this to 5..60 seconds; startExo additionally raises it to at least 10
     * seconds.
     */
    public int bufferSeconds = 10;
    /**
     * Passed to VLC as the per-media network caching value, clamped to 100..60000 ms by
     * setBufferLimits.
     */
    public int networkCacheMs = 1000;
    /**
     * "off" turns off hardware decoding in both engines; any other value leaves hardware decoding
     * on.
     */
    public String decoderMode = "auto";

    /**
     * HTTP data source factory built on first use and reused, both for live streams and as the
     * upstream of the cache.
     */
    public final LazyValue httpFactory = new LazyValue(new ProviderFactory(3));
    /**
     * Handed to ExoPlayer as is and to VLC multiplied by 100, so 0.5 becomes 50.
     */
    public float volume = 1f;

    public MediaEngine(ThemedActivity context, PlayerView playerView, VLCVideoLayout vlcLayout) {
        this.context = context;
        this.playerView = playerView;
        this.vlcLayout = vlcLayout;
    }

    
    /**
     * release() runs first so the old players and any pending retry are gone before the state
     * below is overwritten for the new stream.
     */
    public final void open(String url, String engineChoice, boolean live) {
        Intrinsics.e(url, "url");
        Intrinsics.e(engineChoice, "engineChoice");
        release();

        // The match ignores case, so "VLC" selects LibVLC, while "", "exo" or any other string
        // falls back to ExoPlayer.
        engine = engineChoice.equalsIgnoreCase("vlc") ? "vlc" : "exo";
        mediaUrl = url;
        isLive = live;
        sourceType = "";
        lastPosition = 0;
        retryCount = 0;

        if (engine.equals("vlc")) {
            startVlc(url);
        } else {
            startExo(url);
        }
    }

    
    public final void startExo(String url) {
        // Clearing the flag lets scheduleRetry work again for this player after a previous
        // release().
        stopped = false;
        try {
            playerView.setVisibility(View.VISIBLE);
            vlcLayout.setVisibility(View.GONE);

            DefaultRenderersFactory renderersFactory = buildRenderersFactory();

            // For example, bufferSeconds 5 gives 5000 ms, which is raised to 10000; bufferSeconds
            // 30 gives 30000 ms, used as both the minimum and the maximum buffer.
            int targetBufferMs = bufferSeconds * 1000;
            if (targetBufferMs < 10000)
                targetBufferMs = 10000;

            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            targetBufferMs,
                            targetBufferMs,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                    ).build();

            // The factory covers any source the player builds itself; the actual stream comes from
            // the explicit source that createMediaSource builds.
            ExoPlayer player = new ExoPlayer.Builder(context, renderersFactory)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(createDataSourceFactory()))
                    .setLoadControl(loadControl)
                    .build();
            exoPlayer = player;
            playerView.setPlayer(player);

            player.addListener(new PlayerListener(this));
            // For live streams the player loops the item instead of ending, so playback continues
            // when the stream source ends.
            if (isLive) player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            player.setMediaSource(createMediaSource(url));
            player.prepare();

            applyVolume();

        } catch (Throwable t) {
            Logger.error(new Object[0]);
            // A start failure frees any partly built player and detaches it from the view before
            // the listener hears the error; each step reports its own failure so the next step
            // still runs.
            try {
                if (exoPlayer != null) exoPlayer.release();
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
            }
            exoPlayer = null;
            try {
                playerView.setPlayer(null);
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
            }
            if (listener != null) listener.onError("Exo start failed");
        }
    }

    
    /**
     * PREFER puts extension decoders ahead of platform ones, and decoder fallback lets ExoPlayer
     * try another decoder when one fails to initialise.
     */
    private DefaultRenderersFactory buildRenderersFactory() {
        DefaultRenderersFactory factory = new FfmpegRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                .setEnableDecoderFallback(true);
        Intrinsics.d(factory, "setEnableDecoderFallback(...)");
        // Only when decoderMode is "off" is the default codec selector replaced.
        if (Intrinsics.a(decoderMode, "off")) {
            factory.setMediaCodecSelector(new SortedMediaCodecSelector());
        }
        return factory;
    }

    
    /**
     * Picks HLS, DASH or progressive from sourceType and the URL suffix. For example, ".../a.M3U8"
     * with sourceType "" is HLS; with "other" it is progressive; ".../b.mpd" is DASH only while
     * sourceType is empty.
     */
    public final BaseMediaSource createMediaSource(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        Intrinsics.d(lower, "toLowerCase(...)");
        boolean isHls = sourceType.equals("other") ? false : sourceType.equals("hls") ? true : StringUtils.endsWith(lower, ".m3u8", false);
        // Any non-empty sourceType, "hls" included, turns off DASH detection.
        boolean isDash = sourceType.length() == 0 && StringUtils.endsWith(lower, ".mpd", false);
        MediaItem.Builder builder = new MediaItem.Builder().setUri(url);
        if (isHls) {
            builder.setMimeType("application/x-mpegURL");
        } else if (isLive) {
            builder.setMimeType("video/mp2t");
        }
        MediaItem mediaItem = builder.build();
        Intrinsics.d(mediaItem, "build(...)");
        DataSource.Factory dataSourceFactory = createDataSourceFactory();
        if (isHls) {
            // Chunkless preparation lets HLS prepare from the playlist data alone, without first
            // loading media segments.
            HlsMediaSource createMediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(mediaItem);
            Intrinsics.d(createMediaSource, "createMediaSource(...)");
            return createMediaSource;
        } else if (isDash) {
            DashMediaSource createMediaSource2 = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            Intrinsics.d(createMediaSource2, "createMediaSource(...)");
            return createMediaSource2;
        } else {
            // The continue-loading check runs every 1048576 bytes (1 MiB) of progressive data.
            ProgressiveMediaSource createMediaSource3 = new ProgressiveMediaSource.Factory(dataSourceFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
            Intrinsics.d(createMediaSource3, "createMediaSource(...)");
            return createMediaSource3;
        }
    }

    
    public final DataSource.Factory createDataSourceFactory() {
        // Live streams bypass the disk cache and read straight from HTTP.
        if (isLive) {
            return (DefaultHttpDataSource.Factory) httpFactory.getValue();
        }
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        synchronized (cacheLock) {
            if (sharedCache == null) {
                Context appCtx = context.getApplicationContext();
                File dir = new File(appCtx.getCacheDir(), "media-cache");
                // The LRU evictor caps the cache at 96 << 20 bytes, that is 96 MiB, under the app
                // cache directory "media-cache".
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(96L << 20);
                sharedCache = new SimpleCache(dir, evictor, new StandaloneDatabaseProvider(appCtx));
            }
        }
        // If the cache fails while reading or writing, the request goes to the upstream HTTP
        // source without the cache.
        CacheDataSource.Factory cacheFactory = factory.setCache(sharedCache).setUpstreamDataSourceFactory((DefaultHttpDataSource.Factory) httpFactory.getValue()).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        Intrinsics.d(cacheFactory, "setFlags(...)");
        return cacheFactory;
    }

    
    /**
     * Builds a LibVLC instance and a player, configures one Media with per-stream options,
     * attaches the VLC layout, and starts playback; the ExoPlayer view is hidden meanwhile.
     */
    public final void startVlc(String url) {
        stopped = false;
        try {
            playerView.setVisibility(View.GONE);
            vlcLayout.setVisibility(View.VISIBLE);

            ArrayList<String> options = buildVlcOptions();
            LibVLC vlc = new LibVLC(context, options);
            libVlc = vlc;
            MediaPlayer mp = new MediaPlayer(vlc);
            mp.setAudioDigitalOutputEnabled(false);
            mp.setUseOrientationFromBounds(true);
            vlcPlayer = mp;

            Media media = new Media(vlc, Uri.parse(url));
            // Per-media options override the instance-wide ones from buildVlcOptions for this
            // stream only.
            media.addOption(":live-caching=300");
            media.addOption(":network-caching=" + networkCacheMs);
            media.addOption(":http-user-agent=VLC/3.0.21 LibVLC/3.0.21");
            // Language options are added only when a preference is set, leaving VLC's own choice
            // otherwise.
            if (audioLanguage != null) media.addOption(":audio-language=" + audioLanguage);
            if (subtitleLanguage != null) {
                String subLang = Intrinsics.a(subtitleLanguage, "off") ? "none" : subtitleLanguage;
                media.addOption(":sub-language=" + subLang);
            }
            // Hardware decoding here follows the same decoderMode rule as the --avcodec-hw
            // instance option.
            media.setHWDecoderEnabled(!Intrinsics.a(decoderMode, "off"), false);
            mp.setMedia(media);
            // The player keeps its own reference to the media after setMedia, so the local
            // reference is released here.
            media.release();

            try {
                // If attaching the views fails, the error is reported and startup carries on to
                // play().
                mp.attachViews(vlcLayout, null, true, false);
            } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }

            mp.setEventListener(new PlayerEventDispatcher(this, mp, 0));

            mp.play();
            // Runs after play() so the new player takes the current volume field.
            applyVolume();

        } catch (Throwable t) {
            // On failure the player is released before the LibVLC instance it was built on, and
            // both fields are cleared before the listener hears the error.
            Logger.error(new Object[0]);
            try {
                if (vlcPlayer != null) vlcPlayer.release();
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
            }
            vlcPlayer = null;
            try {
                if (libVlc != null) libVlc.release();
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
            }
            libVlc = null;
            if (listener != null) listener.onError("VLC start failed");
        }
    }

    
    /**
     * Builds the instance-wide LibVLC arguments. The audio output follows what the device reports,
     * OpenSL ES or else AudioTrack.
     */
    public final ArrayList<String> buildVlcOptions() {
        HWDecoderUtil.AudioOutput aoutKind = HWDecoderUtil.getAudioOutputFromDevice();
        String aout = (aoutKind == HWDecoderUtil.AudioOutput.OPENSLES) ? "opensles" : "android_audiotrack";

        String avcHw = Intrinsics.a(decoderMode, "off") ? "none" : "any";

        ArrayList<String> options = new ArrayList<>(new ArrayAsList(new String[]{
                "--input-fast-seek",
                "--http-reconnect",
                "--repeat",
                "--avcodec-hw=" + avcHw,
                "--aout=" + aout,
                "--audio-time-stretch"
        }, true));
        // With decoderMode "off", hardware decoding is set to none and the codec list is forced to
        // avcodec first.
        if (Intrinsics.a(decoderMode, "off")) options.add("--codec=avcodec,all");
        // For live streams, these options make the TS demuxer tolerate clock references and
        // continuity counters that do not line up.
        if (isLive) {
            options.add("--no-ts-trust-pcr");
            options.add("--ts-seek-percent");
            options.add("--no-ts-cc-check");
        }
        return options;
    }

    
    /**
     * VLC reports its real playing state; for ExoPlayer this returns playWhenReady, which is also
     * true while the player is buffering.
     */
    public final boolean isPlaying() {
        if (Intrinsics.a(engine, "vlc")) {
            return vlcPlayer != null && vlcPlayer.isPlaying();
        }
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public final long getPosition() {
        if (engine.equals("vlc")) {
            try {
                MediaPlayer vp = vlcPlayer;
                // A negative time from VLC, or any exception, yields 0.
                return (vp != null) ? Math.max(0, vp.getTime()) : 0;
            } catch (Throwable t) {
                ErrorReporter.report(t);
                return 0;
            }
        }
        return exoPosition();
    }

    public final long getDuration() {
        if (engine.equals("vlc")) {
            try {
                MediaPlayer vp = vlcPlayer;
                // An unknown length, or any exception, yields 0 rather than a negative value.
                return (vp != null) ? Math.max(0, vp.getLength()) : 0;
            } catch (Throwable t) {
                ErrorReporter.report(t);
                return 0;
            }
        }
        return exoDuration();
    }

    /** play() under the names the live TV screen and its renderer call (onResume; same channel again). */
    public final void resume() {
        play();
    }

    public final void resumePlayback() {
        play();
    }

    public final void play() {
        if (Intrinsics.a(engine, "vlc")) {
            // The VLC player is started only when it is not already playing.
            if (vlcPlayer != null && !vlcPlayer.isPlaying()) vlcPlayer.play();
        } else if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    
    public final void pause() {
        if (Intrinsics.a(engine, "vlc")) {
            // The VLC player is paused only while it is playing.
            if (vlcPlayer != null && vlcPlayer.isPlaying()) vlcPlayer.pause();
        } else if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    
    public final void seekTo(long ms) {
        if (engine.equals("vlc")) {
            try {
                long dur = (vlcPlayer != null) ? vlcPlayer.getLength() : 0L;
                if (vlcPlayer != null) {
                    long target;
                    // When the length is known the target is clamped to [0, length], so 90000 with
                    // a length of 60000 becomes 60000; with an unknown length only negative
                    // targets are raised to 0.
                    if (dur > 0) target = RangesKt.coerceIn(ms, 0L, dur);
                    else target = (ms < 0) ? 0L : ms;
                    vlcPlayer.setTime(target);
                }
            } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
        } else {
            try {
                // ExoPlayer gets a floor of 0 and no upper bound.
                if (exoPlayer != null) exoPlayer.seekTo((ms < 0) ? 0L : ms);
            } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
        }
    }

    
    private long exoPosition() {
        try {
            return (exoPlayer != null) ? Math.max(0, exoPlayer.getCurrentPosition()) : 0;
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return 0;
        }
    }

    
    private long exoDuration() {
        try {
            // ExoPlayer reports an unknown duration as C.TIME_UNSET, a large negative value, which
            // max() turns into 0.
            return (exoPlayer != null) ? Math.max(0, exoPlayer.getDuration()) : 0;
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return 0;
        }
    }

    public final void applyVolume() {
        if (engine.equals("vlc")) {
            try {
                // The float volume is scaled to VLC's integer scale and truncated, so 0.755
                // becomes 75.
                if (vlcPlayer != null) vlcPlayer.setVolume((int) (volume * 100));
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        } else {
            try {
                if (exoPlayer != null) exoPlayer.setVolume(volume);
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
    }

    
    public final List<TrackInfo> getAudioTracks() {
        return engine.equals("vlc")
                ? getVlcTracks(true)
                : getTracks(C.TRACK_TYPE_AUDIO);
    }

    /**
     * Lists VLC audio or subtitle tracks with VLC's numeric ids as strings, the form that
     * setAudioTrack and setSubtitleTrack parse back. A missing player or track array gives an
     * empty list.
     */
    private List getVlcTracks(boolean audio) {
        List<TrackInfo> res = null;
        MediaPlayer vp = vlcPlayer;
        if (vp != null) {
            MediaPlayer.TrackDescription[] vlcTracks = audio ? vp.getAudioTracks() : vp.getSpuTracks();

            if (vlcTracks != null) {
                List<MediaPlayer.TrackDescription> currentList = new ArrayList<>();
                for (MediaPlayer.TrackDescription vt : vlcTracks) {
                    // VLC lists a disable entry with id -1; it is left out so only real tracks are
                    // offered.
                    if (vt.id != -1) {
                        currentList.add(vt);
                    }
                }
                final List<TrackInfo> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));

                for (MediaPlayer.TrackDescription vt : currentList) {
                    String name = (vt.name != null ? vt.name : "\u2014");
                    list.add(new TrackInfo(String.valueOf(vt.id), name));
                }
                res = list;
            }
        }
        return (res == null) ? CollectionsKt.emptyList() : res;
    }

    /**
     * Flattens every group of the given type into entries whose id is "type:formatId", falling
     * back to the track index. For example, audio type 1 with format id "a2" gives "1:a2", and
     * index 0 with no id gives "1:0". Unsupported tracks are included too.
     */
    public final List getTracks(int trackType) {
        Player p = exoPlayer;
        if (p == null) return CollectionsKt.emptyList();
        List<TrackInfo> list = new ArrayList<>();
        Iterator<Tracks.Group> it = p.getCurrentTracks().getGroups().listIterator(0);
        Intrinsics.d(it, "iterator(...)");
        while (it.hasNext()) {
            Tracks.Group g = it.next();
            if (g.getType() != trackType) continue;
            for (int i = 0; i < g.length; i++) {
                Format fmt = g.getTrackFormat(i);
                Intrinsics.d(fmt, "getTrackFormat(...)");
                Object variantObj = fmt.id;
                if (variantObj == null) {
                    variantObj = i;
                }
                String variant = (trackType) + ":" + variantObj;
                String name;
                // The display name is the label, then the language, then a dash.
                if (fmt.label != null) name = fmt.label;
                else if (fmt.language != null) name = fmt.language;
                else name = "\u2014";
                list.add(new TrackInfo(variant, name));
            }
        }
        return list;
    }

    public final String getAudioTrackId() {
        // Only the VLC engine reports a current track id; for ExoPlayer this returns null.
        if (!engine.equals("vlc")) {
            return null;
        }
        Object result;
        try {
            MediaPlayer vp = vlcPlayer;
            result = (vp != null) ? Integer.valueOf(vp.getAudioTrack()).toString() : null;
        } catch (Throwable t) {
            result = ErrorReporter.report(t);
        }
        // A Failure stored by the catch block becomes null, as does a missing player.
        return (result instanceof Failure) ? null : (String) result;
    }

    public final String getSpuTrackId() {
        if (!engine.equals("vlc")) {
            return null;
        }
        Object result;
        try {
            MediaPlayer vp = vlcPlayer;
            result = (vp != null) ? Integer.valueOf(vp.getSpuTrack()).toString() : null;
        } catch (Throwable t) {
            result = ErrorReporter.report(t);
        }
        return (result instanceof Failure) ? null : (String) result;
    }


    /**
     * Acts only on VLC. A non-numeric id makes parseInt throw, and the error is reported instead
     * of propagating.
     */
    public final void setAudioTrack(String id) {
        if (engine.equals("vlc")) {
            try {
                if (vlcPlayer != null) vlcPlayer.setAudioTrack(Integer.parseInt(id));
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
    }

    
    public final void setSubtitleTrack(String id) {
        if (engine.equals("vlc")) {
            try {
                if (vlcPlayer != null) {
                    Integer parsed;
                    // A null or non-numeric id becomes -1, the VLC id that turns subtitles off.
                    vlcPlayer.setSpuTrack((id != null && (parsed = StringsKt.toIntOrNull(id)) != null) ? parsed : -1);
                }
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
    }

    /**
     * For example, (2, 100000) is stored as 5 seconds and 60000 ms; the values are used at the
     * next player start.
     */
    public final void setBufferLimits(int seconds, int networkMs) {
        bufferSeconds = RangesKt.coerceIn(seconds, 5, 60);
        networkCacheMs = RangesKt.coerceIn(networkMs, 100, 60000);
        Logger.debug(new Object[]{ bufferSeconds, networkCacheMs });
    }

    public final void setPreferredTracks(String audioLang, String subtitleLang) {
        // Null, blank or exactly "auto" clears the audio preference; any other value is passed to
        // VLC as given.
        if (audioLang == null || StringUtils.isBlank(audioLang) || audioLang.equals("auto")) {
            audioLanguage = null;
        } else {
            audioLanguage = audioLang;
        }
        if (subtitleLang == null) {
            subtitleLanguage = null;
            return;
        }
        // "off" is matched ignoring case and stored lower-case, which is the form startVlc checks
        // for.
        if (subtitleLang.equalsIgnoreCase("off")) {
            subtitleLanguage = "off";
        } else if (StringUtils.isBlank(subtitleLang) || subtitleLang.equals("auto")) {
            subtitleLanguage = null;
        } else {
            subtitleLanguage = subtitleLang;
        }
    }

    /**
     * For VLC the mode is stored and applied as a scale type. For ExoPlayer it is applied at once
     * to the view through resize modes 0 (fit), 3 (fill) and 4 (zoom); an AspectLockPlayerView
     * also gets a forced ratio, 4:3 for mode 1 and 0 (none) otherwise.
     */
    public final void setAspectMode(int mode) {
        if (Intrinsics.a(engine, "vlc")) {
            aspectMode = mode;
            applyVideoScale();
            return;
        }
        PlayerView view = playerView;
        AspectLockPlayerView aspectLockPlayerView = view instanceof AspectLockPlayerView ? (AspectLockPlayerView) view : null;
        switch (mode) {
            case 1:
                if (aspectLockPlayerView != null) aspectLockPlayerView.setForcedAspectRatio(1.3333334f);
                view.setResizeMode(0);
                return;
            case 2:
                if (aspectLockPlayerView != null) aspectLockPlayerView.setForcedAspectRatio(0.0f);
                view.setResizeMode(3);
                return;
            case 3:
                if (aspectLockPlayerView != null) aspectLockPlayerView.setForcedAspectRatio(0.0f);
                view.setResizeMode(4);
                return;
            // Any other mode value gives fit with no forced ratio.
            default:
                if (aspectLockPlayerView != null) aspectLockPlayerView.setForcedAspectRatio(0.0f);
                view.setResizeMode(0);
                return;
        }
    }

    public final void applyVideoScale() {
        // Without a VLC player this does nothing; the stored aspectMode is left as it is.
        if (vlcPlayer == null) return;
        try {
            MediaPlayer.ScaleType scaleType;
            // Modes map as for ExoPlayer: 1 → 4:3, 2 → fill, 3 → fit screen, and anything else →
            // best fit.
            switch (aspectMode) {
                case 1:
                    scaleType = MediaPlayer.ScaleType.SURFACE_4_3;
                    break;
                case 2:
                    scaleType = MediaPlayer.ScaleType.SURFACE_FILL;
                    break;
                case 3:
                    scaleType = MediaPlayer.ScaleType.SURFACE_FIT_SCREEN;
                    break;
                default:
                    scaleType = MediaPlayer.ScaleType.SURFACE_BEST_FIT;
                    break;
            }
            vlcPlayer.setVideoScale(scaleType);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    public final List<TrackInfo> getSpuTracks() {
        return engine.equals("vlc")
                ? getVlcTracks(false)
                : getTracks(C.TRACK_TYPE_TEXT);
    }

    public final void release() {
        // The flag is set first so a scheduleRetry racing with teardown returns early, and the
        // pending retry is removed from the handler.
        stopped = true;
        RunnableTask task = retryTask;
        if (task != null) mainHandler.removeCallbacks(task);
        retryTask = null;

        // Each teardown call has its own try, so a failing stop still lets the release that
        // follows run.
        if (exoPlayer != null) {
            try { exoPlayer.stop(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
            try { exoPlayer.clearMediaItems(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
            try { exoPlayer.release(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
        }
        exoPlayer = null;
        try { playerView.setPlayer(null); } catch (Throwable ignored) {
            ErrorReporter.report(ignored);
        }

        if (vlcPlayer != null) {
            // The listener is detached before stop() so the stop events no longer reach the
            // dispatcher.
            try { vlcPlayer.setEventListener(null); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
            try { vlcPlayer.stop(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
            try { vlcPlayer.detachViews(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
            try { vlcPlayer.release(); } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
        }
        vlcPlayer = null;
        // LibVLC is released after the player created from it.
        if (libVlc != null) {
            try {
                libVlc.release();
            } catch (Throwable ignored) {
                ErrorReporter.report(ignored);
            }
        }
        libVlc = null;
    }

    /**
     * Retries only live streams that have a URL and have not been stopped, and keeps at most one
     * retry pending by cancelling the previous task first.
     */
    public final void scheduleRetry() {
        if (!isLive || stopped) return;
        String url = mediaUrl;
        if (url == null) return;

        RunnableTask old = retryTask;
        if (old != null) mainHandler.removeCallbacks(old);
        retryTask = null;

        retryCount++;

        PlayerCallback l = listener;
        // The listener is told buffering has begun before the wait, so the screen can show
        // progress during the delay.
        if (l != null) l.onBufferingChanged(true);

        // 0.8s, 2s, 4s, then 8s
        long delay = (retryCount <= 1) ? 800 : (retryCount == 2) ? 2000 : (retryCount == 3) ? 4000 : 8000;
        Logger.debug(new Object[]{retryCount, delay});

        // The task is stored before posting so release() or the next retry call can cancel it.
        RunnableTask task = new RunnableTask(this, url, 4);
        retryTask = task;
        mainHandler.postDelayed(task, delay);
    }


    /** The player listener's name for {@link #createMediaSource} (it re-prepares after an HLS/other switch). */
    public final BaseMediaSource createMediaSource2(String url) {
        // Delegates unchanged, so both names build the source from the same sourceType and isLive
        // rules.
        return createMediaSource(url);
    }

    /**
     * The stream settings of one player: a dialog of the video qualities ExoPlayer offers (by
     * height) plus "Auto", which clears the override. LibVLC chooses its own quality, so for it the
     * dialog only says so.
     */
    public final void showQualityDialog() {
        final ExoPlayer p = exoPlayer;
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setTitle("Quality");
        if (p == null) {
            dialog.setMessage("Auto").setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        // Three parallel lists indexed by dialog position; position 0 is "Auto", with a null group
        // and index -1.
        final List<Tracks.Group> groups = new ArrayList<>();
        final List<Integer> indexes = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        labels.add("Auto");
        groups.add(null);
        indexes.add(-1);
        for (Tracks.Group g : p.getCurrentTracks().getGroups()) {
            if (g.getType() != C.TRACK_TYPE_VIDEO) continue;
            for (int i = 0; i < g.length; i++) {
                // Tracks the device cannot play are left out of the menu.
                if (!g.isTrackSupported(i)) continue;
                Format f = g.getTrackFormat(i);
                // For example, height 720 with bitrate 2500000 gives "720p (2500 kbps)"; without a
                // height the label or "Video n" is used.
                String label = f.height > 0 ? f.height + "p" : (f.label != null ? f.label : "Video " + (i + 1));
                if (f.bitrate > 0) label += " (" + (f.bitrate / 1000) + " kbps)";
                labels.add(label);
                groups.add(g);
                indexes.add(i);
            }
        }
        dialog.setItems(labels.toArray(new String[0]), (d, which) -> {
            androidx.media3.common.TrackSelectionParameters.Builder b = p.getTrackSelectionParameters().buildUpon();
            Tracks.Group g = groups.get(which);
            if (g == null) {
                // "Auto" removes any video override so adaptive selection takes over again.
                b.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
            } else {
                // Pins the chosen single track of that group for the video type, replacing any
                // earlier video override.
                b.setOverrideForType(new androidx.media3.common.TrackSelectionOverride(g.getMediaTrackGroup(), indexes.get(which)));
            }
            p.setTrackSelectionParameters(b.build());
        }).show();
    }
}
