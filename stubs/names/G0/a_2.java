// Names coil.Coil (a(context) = Coil.imageLoader(context), the app's singleton image loader).
package G0;

import android.content.Context;

import coil.Coil;

public final class a_2 {
    private a_2() {}

    public static j_2 a(Context context) {
        return new j_2(Coil.imageLoader(context));
    }
}
