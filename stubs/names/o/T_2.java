// Names androidx.core.content.res.ResourcesCompat.FontCallback.
package o;

import androidx.core.content.res.ResourcesCompat;

public abstract class T_2 extends ResourcesCompat.FontCallback {
}
