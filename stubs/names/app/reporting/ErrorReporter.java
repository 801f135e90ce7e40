// Names androidx.core.graphics.TypefaceCompatUtil (mapBuffer = mmap(context, null, uri): the font file as a read-only buffer, or null).
package app.reporting;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static java.nio.MappedByteBuffer mapBuffer(android.content.Context context, android.net.Uri uri) {
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(pfd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
