// Names coil.request.ImageRequest.Builder: field c = data, e = listener, f = transformations;
// e(view) = target, d(res) = placeholder, c(res) = error, b(on) = crossfade, a() = build.
package Q0;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import coil.request.ImageRequest;
import coil.transform.Transformation;

/**
 * Unlike Coil's builder, takes data, listener and transformations as fields that only a() applies,
 * and skips a null listener or transformations list.
 */
public class h_2 {
    private final ImageRequest.Builder builder;
    public Object c;
    public ImageRequest.Listener e;
    public List f;

    public h_2(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public h_2 e(ImageView view) {
        builder.target(view);
        return this;
    }

    public h_2 d(int drawableRes) {
        builder.placeholder(drawableRes);
        return this;
    }

    public h_2 c(int drawableRes) {
        builder.error(drawableRes);
        return this;
    }

    public h_2 b(boolean enable) {
        builder.crossfade(enable);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageRequest a() {
        builder.data(c);
        if (e != null) builder.listener(e);
        if (f != null) builder.transformations((List<? extends Transformation>) f);
        return builder.build();
    }
}
