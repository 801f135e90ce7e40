// Names androidx.core.os.HandlerCompat (a = createAsync).
package p0;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class h_2 {
    private h_2() {
    }

    public static Handler a(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
