/*
 * Holds a response's send and receive times, a boolean flag and its headers, in a line-based text
 * form that it can read back. The stream constructor reads lines in the order writeTo writes them:
 * sent millis, received millis, the flag as 0 or 1, the header count, then one "name: value" line
 * per header. The Response constructor takes the same fields from a live response instead. Both
 * constructors set up lazy Cache-Control and Content-Type values through LazyHeaderValue, which
 * reads the headers field only when a value is first used.
 */
package app.network;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;

public final class CachedResponse {
    public final Object lazyCacheControl;
    public final Object lazyContentType;
    public final boolean hasBody;
    public final Headers headers;
    public final long sentAtMillis;
    public final long receivedAtMillis;

    public CachedResponse(BufferedSource bufferedSource) throws IOException {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // NONE adds no locking around the first computation of each lazy value.
        this.lazyCacheControl = LazyKt.lazy(lazyThreadSafetyMode, new LazyHeaderValue(this, 0));
        this.lazyContentType = LazyKt.lazy(lazyThreadSafetyMode, new LazyHeaderValue(this, 1));
        // readUtf8LineStrict throws EOFException if the stream ends before a newline, and
        // parseLong throws NumberFormatException on text that is not a number.
        this.sentAtMillis = Long.parseLong(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        this.receivedAtMillis = Long.parseLong(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        // Any count above zero reads as true; writeTo only ever writes 1 or 0.
        this.hasBody = Integer.parseInt(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE)) > 0;
        int parseInt = Integer.parseInt(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        Headers.Builder headersBuilder = new Headers.Builder();
        for (int i = 0; i < parseInt; i++) {
            String readUtf8LineStrict = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
            // Splits at the first colon only, so a value that itself contains colons, such as
            // "Date: 12:00", keeps everything after the first one.
            int indexOf = readUtf8LineStrict.indexOf(':');
            if (indexOf == -1) {
                throw new IllegalArgumentException(("Unexpected header: ".concat(readUtf8LineStrict)).toString());
            }
            String substring = readUtf8LineStrict.substring(0, indexOf);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // The name is trimmed here, while the value is passed on exactly as it follows the
            // colon.
            String obj = StringsKt.trim(substring).toString();
            String substring2 = readUtf8LineStrict.substring(indexOf + 1);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            // addUnsafeNonAscii accepts non-ASCII characters in the value, which the plain add
            // method would reject.
            headersBuilder.addUnsafeNonAscii(obj, substring2);
        }
        this.headers = headersBuilder.build();
    }

    /**
     * Writes the layout that the stream constructor reads back; byte 10 is the newline that ends
     * each line.
     */
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.writeDecimalLong(this.sentAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.hasBody ? 1L : 0L);
        bufferedSink.writeByte(10);
        Headers headers = this.headers;
        bufferedSink.writeDecimalLong(headers.size());
        bufferedSink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            bufferedSink.writeUtf8(headers.name(i));
            // Joins name and value with ": "; the reader splits each line again at its first
            // colon.
            bufferedSink.writeUtf8(": ");
            bufferedSink.writeUtf8(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }

    public CachedResponse(Response response) {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.lazyCacheControl = LazyKt.lazy(lazyThreadSafetyMode, new LazyHeaderValue(this, 0));
        this.lazyContentType = LazyKt.lazy(lazyThreadSafetyMode, new LazyHeaderValue(this, 1));
        this.sentAtMillis = response.sentRequestAtMillis();
        this.receivedAtMillis = response.receivedResponseAtMillis();
        // The flag is true only when the response carries a TLS handshake, so a plain-HTTP
        // response records false.
        this.hasBody = response.handshake() != null;
        this.headers = response.headers();
    }
}
