// Stand-in for LibVLC's org.videolan.libvlc.MediaPlayer (no native player on a JVM), with only the
// members the app calls. play() fetches the Media's URI over HTTP on a background thread (for an
// HLS playlist, the URIs it lists) and posts to the EventListener on the main looper: Buffering(100),
// Vout(1) and ESAdded (one audio track) once bytes arrive, EndReached when the stream ends,
// EncounteredError when a fetch fails (non-2xx status or I/O error). Nothing is decoded: the time
// runs on the clock while playing and the length stays unknown (0).
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    public static class Event extends org.videolan.libvlc.interfaces.AbstractVLCEvent {
        public static final int Buffering = 259, EndReached = 265, EncounteredError = 266, Vout = 274, ESAdded = 276;
        private final float value;

        Event(int type, float value) {
            super(type);
            this.value = value;
        }

        public float getBuffering() {
            return value;
        }

        public int getVoutCount() {
            return (int) value;
        }
    }

    /** Receives the player's events (libvlc declares it over AbstractVLCEvent; each is an Event). */
    public interface EventListener {
        void onEvent(org.videolan.libvlc.interfaces.AbstractVLCEvent event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_4_3 }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Media media;
    private EventListener listener;
    private volatile int run; // bumped by each play() that starts a fetch and by stop(): older fetches fall silent
    private HttpURLConnection conn;
    private boolean fetching, playing, paused, tracks;
    private long position, since; // position (ms) at clock time `since` while playing
    private int audioTrack = -1;

    public MediaPlayer(LibVLC libVLC) {
    }

    public synchronized void setMedia(Media media) {
        this.media = media;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public boolean setAudioDigitalOutputEnabled(boolean enabled) {
        return true;
    }

    public void setUseOrientationFromBounds(Boolean useBounds) {
    }

    /**
     * Draws nothing and ignores its arguments: no picture ever reaches the layout, though Vout is
     * still posted once bytes arrive.
     */
    public void attachViews(VLCVideoLayout layout, DisplayManager dm, boolean subtitles, boolean textureView) {
    }

    public void detachViews() {
    }

    public void setVideoScale(ScaleType type) {
    }

    /**
     * The volume is ignored; 0 is what libvlc returns when it sets a volume.
     */
    public int setVolume(int volume) {
        return 0;
    }

    public synchronized void play() {
        if (media == null || playing) return;
        if (paused) {
            paused = false;
            playing = true;
            since = SystemClock.elapsedRealtime();
        }
        if (fetching) return;
        int gen = ++run;
        fetching = true;
        tracks = false;
        audioTrack = -1;
        position = 0;
        Media m = media;
        Thread t = new Thread(() -> fetch(gen, m), "libvlc-stand-in");
        t.setDaemon(true); // a stalled stream must not keep the JVM up
        t.start();
    }

    public synchronized void pause() {
        if (!playing) return;
        position = getTime();
        playing = false;
        paused = true;
    }

    /**
     * Posts no Stopped event, unlike libvlc, which reports the stop to the listener.
     */
    public void stop() {
        HttpURLConnection c;
        synchronized (this) {
            run++;
            fetching = playing = paused = tracks = false;
            position = 0;
            audioTrack = -1;
            c = conn;
            conn = null;
        }
        if (c != null) c.disconnect();
    }

    public void release() {
        stop();
        synchronized (this) {
            listener = null;
            media = null;
        }
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized long getTime() {
        return playing ? position + SystemClock.elapsedRealtime() - since : position;
    }

    public long getLength() {
        return 0;
    }

    public synchronized long setTime(long time) {
        position = time;
        since = SystemClock.elapsedRealtime();
        return time;
    }

    public synchronized TrackDescription[] getAudioTracks() {
        // Always the same two entries once ESAdded has been posted, whatever the stream holds;
        // libvlc lists the tracks it actually found.
        return tracks ? new TrackDescription[]{new TrackDescription(-1, "Disable"), new TrackDescription(1, "Track 1")} : null;
    }

    public synchronized int getAudioTrack() {
        return audioTrack;
    }

    public synchronized boolean setAudioTrack(int id) {
        if (!tracks || (id != -1 && id != 1)) return false;
        audioTrack = id;
        return true;
    }

    public TrackDescription[] getSpuTracks() {
        return null;
    }

    public int getSpuTrack() {
        return -1;
    }

    public boolean setSpuTrack(int id) {
        return id == -1;
    }

    private void fetch(int gen, Media m) {
        String agent = null;
        for (String o : m.options) if (o.startsWith(":http-user-agent=")) agent = o.substring(17);
        try {
            List<URL> queue = new ArrayList<>();
            queue.add(new URL(m.uri.toString()));
            boolean first = true;
            byte[] buf = new byte[8192];
            for (int left = 64; !queue.isEmpty() && left > 0; left--) {
                URL url = queue.remove(0);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                if (agent != null) c.setRequestProperty("User-Agent", agent);
                synchronized (this) {
                    if (gen != run) return;
                    conn = c;
                }
                int code = c.getResponseCode();
                if (code / 100 != 2) throw new IOException("HTTP " + code);
                boolean list = url.getPath().endsWith(".m3u8") || String.valueOf(c.getContentType()).contains("mpegurl");
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (gen != run) return;
                        if (list) text.write(buf, 0, n);
                        else if (first) {
                            first = false;
                            // Buffering jumps straight to 100 and is posted once, where libvlc
                            // reports rising percentages as it fills its buffer.
                            post(gen, Event.Buffering, 100f);
                            post(gen, Event.Vout, 1);
                            post(gen, Event.ESAdded, 0);
                        }
                    }
                }
                if (list) for (String line : text.toString("UTF-8").split("\n")) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) queue.add(new URL(url, line));
                }
            }
            post(gen, first ? Event.EncounteredError : Event.EndReached, 0);
        } catch (IOException | RuntimeException e) {
            post(gen, Event.EncounteredError, 0);
        }
    }

    // Applies the event to the state and hands it to the listener, on the main looper.
    private void post(int gen, int type, float value) {
        main.post(() -> {
            EventListener l;
            synchronized (this) {
                if (gen != run) return;
                if (type == Event.Vout) {
                    playing = !paused;
                    since = SystemClock.elapsedRealtime();
                } else if (type == Event.ESAdded) {
                    tracks = true;
                    audioTrack = 1;
                } else if (type == Event.EndReached || type == Event.EncounteredError) {
                    position = getTime();
                    fetching = playing = paused = false;
                    conn = null;
                }
                l = listener;
            }
            if (l != null) l.onEvent(new Event(type, value));
        });
    }
}
