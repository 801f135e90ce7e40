// Names kotlinx.coroutines.android.HandlerContext (f = its Handler); holds the handler, since HandlerContext is internal to kotlinx-coroutines-android.
package Q4;

import android.os.Handler;

public class d_2 {
    public final Handler f;

    public d_2(Handler handler) {
        this.f = handler;
    }
}
