// Names coil.transform.RoundedCornersTransformation(radius); hands on to the real one.
package T0;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.RoundedCornersTransformation;
import kotlin.coroutines.Continuation;

public final class b_2 implements c_2 {
    private final RoundedCornersTransformation real;

    public b_2(float radius) {
        this.real = new RoundedCornersTransformation(radius);
    }

    @Override
    public String getCacheKey() {
        return real.getCacheKey();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return real.transform(input, size, continuation);
    }
}
