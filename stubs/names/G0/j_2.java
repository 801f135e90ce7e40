// Names coil.ImageLoader (b(request) = enqueue(request)); wraps the real loader.
package G0;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

public class j_2 {
    public final ImageLoader loader;

    /**
     * What coil.ImageLoader.Builder.build() makes (RealImageLoader) from the builder's context, default
     * request options, memory cache, disk cache and call factory, components and options.
     */
    public j_2(android.content.Context context, Q0.c_2 defaults, kotlin.Lazy<?> memoryCache, kotlin.Lazy<?> diskCache,
            kotlin.Lazy<?> callFactory, G0.b_2 components, V0.k_2 options) {
        this(new ImageLoader.Builder(context)
                .memoryCache(() -> (coil.memory.MemoryCache) memoryCache.getValue())
                .diskCache(() -> (coil.disk.DiskCache) diskCache.getValue())
                .callFactory(() -> (okhttp3.Call.Factory) callFactory.getValue())
                .respectCacheHeaders(options.respectCacheHeaders)
                .networkObserverEnabled(options.networkObserverEnabled)
                .build());
    }

    public j_2(ImageLoader loader) {
        this.loader = loader;
    }

    public Disposable b(ImageRequest request) {
        return loader.enqueue(request);
    }
}
