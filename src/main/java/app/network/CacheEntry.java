package app.network;

import Y4.z_2;

/**
 * Pairs a request with the response metadata cached for it.
 */
public final class CacheEntry {
    public final CachedResponse cachedResponse;
    public final z_2 request;

    public CacheEntry(z_2 request, CachedResponse cachedResponse) {
        this.request = request;
        this.cachedResponse = cachedResponse;
    }
}
