/*
 * Computes a single header-derived value for a CachedResponse the first time its lazy is read.
 * CachedResponse creates two of these, kind 0 and kind 1. They read the response's headers only
 * when invoked, after the constructor has assigned them.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

/**
 * Lazy initializer for CachedResponse fields. Kind 0 parses Cache-Control, and any other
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
                // CacheControl.parse builds the directives from the response's Cache-Control
                // headers.
                return CacheControl.parse(cachedResponse.headers);
            default:
                // A missing or unparsable Content-Type gives null instead of an exception;
                // MediaType.get throws IllegalArgumentException on malformed text.
                String str = cachedResponse.headers.get("Content-Type");
                if (str != null) {
                    try {
                        return MediaType.get(str);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return null;
        }
    }
}
