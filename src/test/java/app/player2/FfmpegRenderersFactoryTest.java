/*
 * Builds the renderer array from FfmpegRenderersFactory and finds their positions by type. The
 * first audio renderer that is not an FfmpegAudioRenderer counts as the platform one, and it must
 * come before the FFmpeg one. The test then asks the FFmpeg renderer about an AC3 stereo 48 kHz
 * format.
 */
package app.player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MediaEngine's renderers for ExoPlayer: the FFmpeg audio renderer comes after the platform audio
 * renderer, and on a JVM (no FFmpeg natives) it builds and reports formats as unsupported instead
 * of failing, so playback falls to the platform decoders.
 */
@RunWith(RobolectricTestRunner.class)
public class FfmpegRenderersFactoryTest {
    @Test
    public void ffmpegAudioRendererIsAppendedAndDeclinesWithoutNatives() throws Exception {
        // The handler is on the main looper and every listener is empty, since only the array's
        // contents are checked.
        Renderer[] renderers = new FfmpegRenderersFactory(RuntimeEnvironment.getApplication())
                .createRenderers(new Handler(Looper.getMainLooper()), new VideoRendererEventListener() {}, new AudioRendererEventListener() {},
                        cues -> {}, metadata -> {});
        // -1 marks a renderer not found.
        int platformAudio = -1;
        int ffmpeg = -1;
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i] instanceof FfmpegAudioRenderer) ffmpeg = i;
            else if (renderers[i].getTrackType() == C.TRACK_TYPE_AUDIO && platformAudio < 0) platformAudio = i;
        }
        assertTrue("FFmpeg audio renderer missing", ffmpeg >= 0);
        assertTrue("FFmpeg must follow the platform audio renderer", platformAudio >= 0 && platformAudio < ffmpeg);
        Format ac3 = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AC3).setChannelCount(2).setSampleRate(48000).build();
        // getFormatSupport pulls the format-support bits out of the capability flags; other bits,
        // such as adaptive support, are ignored.
        assertEquals(C.FORMAT_UNSUPPORTED_TYPE,
                RendererCapabilities.getFormatSupport(renderers[ffmpeg].getCapabilities().supportsFormat(ac3)));
    }
}
