// Names the holder class Guava's com.google.common.io.ByteStreams loads in its static initializer
// (its NULL_OUTPUT_STREAM); loading it has no other effect.
package app.io;

import com.google.common.io.ByteStreams;

import java.io.OutputStream;

final class StreamBytesHolder {
    static final OutputStream NULL_OUTPUT_STREAM = ByteStreams.nullOutputStream();
}
