package org.videolan.libvlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.StandIn;

/** The LibVLC stand-in plays the panel's streams from the stand-in server and reports what the live screen waits for. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerStandInTest {
    private static StandIn server;

    @BeforeClass public static void start() throws Exception {
        server = StandIn.start();
        server.useAsProxy();
    }

    @AfterClass public static void stop() throws Exception {
        server.close();
    }

    /** Plays the URL to its end or error; the event types, with "+" after those seen while isPlaying(). */
    private static List<String> play(String url) throws InterruptedException {
        LibVLC vlc = new LibVLC(RuntimeEnvironment.getApplication(), new ArrayList<>());
        MediaPlayer mp = new MediaPlayer(vlc);
        Media media = new Media(vlc, Uri.parse(url));
        media.addOption(":http-user-agent=VLC/3.0.21 LibVLC/3.0.21");
        mp.setMedia(media);
        media.release();
        List<String> seen = new ArrayList<>();
        mp.setEventListener(e -> seen.add(e.type + (e.type == MediaPlayer.Event.Vout ? "x" + e.getVoutCount() : "")
                + (e.type == MediaPlayer.Event.Buffering ? "@" + (int) e.getBuffering() : "") + (mp.isPlaying() ? "+" : "")));
        mp.play();
        for (int i = 0; i < 500 && !(seen.contains("265") || seen.contains("266")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(mp.isPlaying());
        mp.release();
        vlc.release();
        return seen;
    }

    @Test public void liveHlsStreamBuffersThenShowsVideoThenEnds() throws Exception {
        assertEquals(List.of("259@100", "274x1+", "276+", "265"), play("http://panel.example:8080/live/demo/demo/101.m3u8"));
    }

    @Test public void missingStreamGivesEncounteredError() throws Exception {
        assertEquals(List.of("266"), play("http://panel.example:8080/live/demo/demo/999.ts"));
    }
}
