package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The home header's binding as the header fit check (RunnableTask kind 0) names it: its root and
 * the secondary text that is hidden when the header no longer fits. HeaderBinding is this binding.
 */
public abstract class AccountRepository {
    public final View root;
    public final TextView subtitle;

    protected AccountRepository(View root, TextView subtitle) {
        this.root = root;
        this.subtitle = subtitle;
    }
}
