// Names coil.Coil (getImageLoader = imageLoader(context), the app-wide singleton ImageLoader).
package app.cache;

public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static PictureLoader getImageLoader(android.content.Context context) {
        return new PictureLoader(coil.Coil.imageLoader(context));
    }
}
