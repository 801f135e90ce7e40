/*
 * Contract for turning loaded data and request options into a cache key string.
 */
package app.cache.key;

import coil.request.Options;

public interface CacheKeyGenerator {
    String generateKey(Object data, Options context);
}
