// Names play-core's internal application-context module (a = the context it provides).
package E1;

import android.content.Context;

public class f_2 {
    public final Context a;

    public f_2(Context context) {
        this.a = context;
    }
}
