package app.io;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Reads input streams into byte arrays.
 */
public abstract class StreamBytes {
    static {
        new StreamBytesHolder();
    }

    /**
     * Concatenates the first {@code totalLen} bytes held in the queued chunks into one byte array,
     * removing the chunks it uses. The chunks must hold at least {@code totalLen} bytes.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunkQueue, int totalLen) {
        // An empty queue always gives an empty array, whatever totalLen says.
        if (chunkQueue.isEmpty()) {
            return new byte[0];
        }

        byte[] firstChunk = chunkQueue.remove();
        // We have at least one chunk
        if (firstChunk.length == totalLen) {
            // The first chunk holds exactly all bytes -- just return it directly.
            return firstChunk;
        }

        // Truncates when the first chunk is longer than totalLen. For example, a 128-byte buffer
        // with 40 bytes read gives 40 bytes, remaining becomes -88 and the loop is skipped.
        byte[] result = Arrays.copyOf(firstChunk, totalLen);
        int remaining = totalLen - firstChunk.length;

        int offset = firstChunk.length;
        while (remaining > 0) {
            // Throws NoSuchElementException if the chunks hold fewer than totalLen bytes.
            byte[] nextChunk = chunkQueue.remove();
            // The last chunk may be only partly filled, so only the bytes still counted are
            // copied.
            int copyLen = Math.min(remaining, nextChunk.length);
            System.arraycopy(nextChunk, 0, result, offset, copyLen);
            offset += copyLen;
            remaining -= copyLen;
        }
        return result;
    }

    /**
     * Reads all bytes from an input stream into a byte array. Does not close the stream.
     *
     * @param in the input stream to read from
     * @return a byte array containing all the bytes from the stream
     * @throws IOException if an I/O error occurs
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        if (in == null) throw new NullPointerException();
        // Presize the ArrayDeque to avoid some unnecessary allocation
        ArrayDeque<byte[]> bufs = new ArrayDeque<byte[]>(20);
        // highestOneBit(0) is 0, so the first buffer is always 128 bytes.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLen = 0;
        // Buffer sizes run 128, 512, 2048, 8192, 16384 and so on. The total is capped at
        // Integer.MAX_VALUE - 8 bytes.
        while (totalLen < Integer.MAX_VALUE - 8) {
            byte[] buf = new byte[Math.min(bufSize, Integer.MAX_VALUE - 8 - totalLen)];
            bufs.add(buf);
            int off = 0;
            // A read may return fewer bytes than asked, so each buffer is filled before the next
            // one is allocated.
            while (off < buf.length) {
                int read = in.read(buf, off, buf.length - off);
                if (read == -1) {
                    return concatChunks(bufs, totalLen);
                }
                off += read;
                totalLen += read;
            }
            // Grow the next buffer: x4 while small, x2 afterwards, clamped to the int range.
            bufSize = Ints.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
        }
        // The cap was reached. One more byte means the input cannot fit, and none means it is
        // exactly the cap.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(bufs, Integer.MAX_VALUE - 8);
    }
}
