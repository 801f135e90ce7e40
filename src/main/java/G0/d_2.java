package G0;

import android.content.Context;

import app.data.dao.HistoryBinding;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;

/**
 * The image loader builder's default cache initializers (coil.ImageLoader.Builder): kind 0 the
 * memory cache, kind 1 the disk cache (cacheDir/image_cache), both for the builder's context.
 */
public final class d_2 implements kotlin.jvm.functions.Function0<Object> {
    private final HistoryBinding builder;
    private final int kind;

    public d_2(HistoryBinding builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Context context = (Context) builder.primary;
        if (kind == 0) {
            return new MemoryCache.Builder(context).build();
        }
        return new DiskCache.Builder().directory(new java.io.File(context.getCacheDir(), "image_cache")).build();
    }
}
