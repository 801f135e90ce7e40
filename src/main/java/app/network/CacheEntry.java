/*
 * Pairs an OkHttp request with the cached response record that belongs to it; both fields are
 * fixed at construction.
 */
package app.network;

import okhttp3.Request;

public final class CacheEntry {
    public final CachedResponse cachedResponse;
    public final Request request;

    public CacheEntry(Request request, CachedResponse cachedResponse) {
        this.request = request;
        this.cachedResponse = cachedResponse;
    }
}
