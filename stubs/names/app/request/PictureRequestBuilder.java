// Names coil.request.ImageRequest.Builder (data and listener as fields; target, crossfade, build).
package app.request;

import coil.request.ImageRequest;

public class PictureRequestBuilder {
    private final ImageRequest.Builder builder;
    public Object data;
    /** A coil.request.ImageRequest.Listener, or null. */
    public Object listener;

    public PictureRequestBuilder(android.content.Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public PictureRequestBuilder target(android.widget.ImageView view) {
        builder.target(view);
        return this;
    }

    public PictureRequestBuilder crossfade(boolean enable) {
        builder.crossfade(enable);
        return this;
    }

    public ImageRequest build() {
        builder.data(data);
        // A listener that is not an ImageRequest.Listener is silently dropped; Coil's setter
        // accepts only that type.
        if (listener instanceof ImageRequest.Listener) {
            builder.listener((ImageRequest.Listener) listener);
        }
        return builder.build();
    }
}
