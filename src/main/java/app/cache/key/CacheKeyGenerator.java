package app.cache.key;

import app.request.RequestContext;

/**
 * Maps a cached value and its request to a string key.
 */
public interface CacheKeyGenerator {
    String generateKey(Object data, RequestContext context);
}
