/*
 * Adds an FFmpeg-based audio renderer to the standard ExoPlayer renderer set. The override builds
 * the default audio renderers first and then appends one FfmpegAudioRenderer that shares the same
 * audio sink and event handler, so it sits after every default audio renderer in the list.
 */
package app.player2;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FfmpegRenderersFactory extends DefaultRenderersFactory {
    @Override // DefaultRenderersFactory
    public final void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList out) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(audioSink, "audioSink");
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(out, "out");
        super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, audioSink, eventHandler, eventListener, out);
        // Added whatever extensionRendererMode says, and last in order; the player's track
        // selection therefore meets the default renderers before this one for each audio format.
        out.add(new FfmpegAudioRenderer(eventHandler, eventListener, audioSink));
    }

    public FfmpegRenderersFactory(Context context) {
        super(context);
    }
}
