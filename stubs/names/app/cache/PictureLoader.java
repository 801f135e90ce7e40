// Names coil.ImageLoader (enqueue).
package app.cache;

public class PictureLoader {
    public final coil.ImageLoader loader;

    public PictureLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public coil.request.Disposable enqueue(coil.request.ImageRequest request) {
        return loader.enqueue(request);
    }
}
