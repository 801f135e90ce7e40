package app.cache.key;

import coil.request.Options;

import java.io.File;

/**
 * Minimal [CacheKeyGenerator] for [File] values:
 *  - If includeModified == true → "path:lastModified" (busts when file changes)
 *  - Else → "path"
 */
public final class FileKeyGenerator implements CacheKeyGenerator {
    /**
     * When true, the modification time is added to the key, so a rewritten file gets a new cache
     * entry.
     */
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String generateKey(Object data, Options rc) {
        // Throws ClassCastException for any value that is not a File.
        File file = (File) data;
        if (includeModified) {
            // A missing file reports lastModified 0, giving "path:0".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
