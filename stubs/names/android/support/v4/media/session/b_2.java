// Names androidx.emoji2.text.MetadataListReader.read (P: the emoji font's metadata list; package-private in emoji2, so the buffer is handed on whole to MetadataRepo.create, which reads it).
package android.support.v4.media.session;

public final class b_2 {
    private b_2() {
    }

    public static java.nio.ByteBuffer P(java.nio.ByteBuffer buffer) {
        return buffer;
    }
}
