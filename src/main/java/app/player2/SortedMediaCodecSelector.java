/*
 * Gives ExoPlayer the same decoders the default selector finds for a MIME type, only in a
 * different order.
 */
package app.player2;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

import comparators.CodecComparator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SortedMediaCodecSelector implements MediaCodecSelector {
    // The default selector's decoders, reordered by CodecComparator.
    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        Intrinsics.checkNotNullExpressionValue(decoderInfos, "getDecoderInfos(...)");
        // sortedWith returns a new list and is stable, so decoders the comparator ranks equal keep
        // the default selector's order; an empty list stays empty.
        return CollectionsKt.sortedWith(decoderInfos, new CodecComparator(8));
    }
}
