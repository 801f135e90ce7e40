// Names coil.util.ImageLoaderOptions (the loader's flags; defaults as Coil sets them).
package V0;

public final class k_2 {
    public boolean addLastModifiedToFileCacheKey = true;
    public boolean networkObserverEnabled = true;
    public boolean respectCacheHeaders = true;
    public int bitmapFactoryMaxParallelism = 4;
}
