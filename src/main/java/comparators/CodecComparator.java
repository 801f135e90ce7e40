package comparators;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import java.util.Comparator;

/**
 * Orders decoders for the "off" hardware-decoding setting (kind 8, SortedMediaCodecSelector):
 * software decoders first, hardware-accelerated ones after; otherwise equal.
 */
public final class CodecComparator implements Comparator<MediaCodecInfo> {
    public final int kind;

    public CodecComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MediaCodecInfo a, MediaCodecInfo b) {
        return Boolean.compare(a.hardwareAccelerated, b.hardwareAccelerated);
    }
}
