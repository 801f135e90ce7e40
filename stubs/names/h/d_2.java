// Names androidx.appcompat.app.AlertController.AlertParams (a = mContext, f = mMessage), as the fields h_2 applies.
package h;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public CharSequence f;

    public d_2(Context context) {
        this.a = context;
    }
}
