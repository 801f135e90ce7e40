// Stand-in for LibVLC's org.videolan.libvlc.util.HWDecoderUtil: the device's audio output kind.
// No device rule applies on a JVM, so every output is allowed (ALL).
package org.videolan.libvlc.util;

public class HWDecoderUtil {
    public enum AudioOutput { OPENSLES, AUDIOTRACK, ALL }

    public static AudioOutput getAudioOutputFromDevice() {
        return AudioOutput.ALL;
    }
}
