/*
 * Binds the settings screen's views. inflate builds activity_settings and hands its root to bind.
 * bind looks up the back button and the settings grid by id and returns a binding that holds them
 * with the root, or throws an exception naming the first view it does not find.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_settings, written as the binding generator would. */
public final class SettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final RecyclerView settingsGrid;

    private SettingsBinding(LinearLayout rootView, ImageButton btnBack, RecyclerView settingsGrid) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.settingsGrid = settingsGrid;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so the inflated root gets layout params that fit it, while attaching is
     * left to the addView below; with attachToParent true the parent must be non-null.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the first view
        // not found, which the message below names.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.settingsGrid;
            RecyclerView settingsGrid = ViewBindings.findChildViewById(rootView, id);
            if (settingsGrid == null) break missingId;
            return new SettingsBinding((LinearLayout) rootView, btnBack, settingsGrid);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
