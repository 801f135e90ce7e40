// Names androidx.emoji2.text.MetadataRepo (the emoji font's metadata; the shrinker merged it into the class it named FavoriteDao, whose DAO role is app.data.dao.FavoriteDao). Built by app.ui.callbacks.RunnableAction kind 18.
package app.ui.callbacks;

public final class FavoriteDao {
    public final androidx.emoji2.text.MetadataRepo repo;

    public FavoriteDao(android.graphics.Typeface typeface, java.nio.ByteBuffer metadata) {
        try {
            this.repo = androidx.emoji2.text.MetadataRepo.create(typeface, metadata);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read the emoji font's metadata", e);
        }
    }
}
