// Names androidx.core.content.res.ResourcesCompat.FontCallback (i = the success hand-off: onFontRetrieved).
package F;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class b_2 extends ResourcesCompat.FontCallback {
    public final void i(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
