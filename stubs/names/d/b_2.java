// Names androidx.activity.contextaware.OnContextAvailableListener (R8: d.b_2, onContextAvailable = a).
package d;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(c.m_2 context);

    @Override
    default void onContextAvailable(Context context) {
        a(new c.m_2(context));
    }
}
