// Names a media3 consumer of parsed subtitle cues (onCues), e.g. SubtitleTranscodingTrackOutput's sample sink; internal to media3.
package subtitles;

public interface CuesOutput {
    void onCues(androidx.media3.extractor.text.CuesWithTiming cues);
}
