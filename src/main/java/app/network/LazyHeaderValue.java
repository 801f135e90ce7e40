package app.network;

import support.ErrorReporter;

import util.CursorUtils;

import Y4.c_2;
import Y4.t_2;

import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

/**
 * Lazy initializer for CachedResponse fields. Kind 0 builds the header multimap, and any other
 * kind parses Content-Type.
 */
public final class LazyHeaderValue implements Function0 {
    public final int kind;
    public final CachedResponse response;

    public LazyHeaderValue(CachedResponse cachedResponse, int i) {
        this.kind = i;
        this.response = cachedResponse;
    }

    @Override
    public final Object invoke() {
        CachedResponse cachedResponse = this.response;
        switch (this.kind) {
            case 0:
                c_2 cacheControl = c_2.n;
                return CursorUtils.toMultimap(cachedResponse.headers);
            default:
                String str = cachedResponse.headers.get("Content-Type");
                if (str != null) {
                    Pattern pattern = t_2.d;
                    try {
                        // A malformed Content-Type yields null instead of failing the caller. A
                        // missing header also yields null.
                        return ErrorReporter.parse(str);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return null;
        }
    }
}
