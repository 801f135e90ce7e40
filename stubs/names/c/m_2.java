// Names the context androidx.activity.ComponentActivity hands to its OnContextAvailableListeners (R8: c.m_2).
package c;

import android.content.Context;

public final class m_2 {
    public final Context context;

    public m_2(Context context) {
        this.context = context;
    }
}
