/*
 * Binds the home_deck tile layout to its icon and label views. inflate builds the layout and
 * passes the root to bind, which requires both children and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.home_deck (a secondary tile of the home screen), written as the binding generator would. */
public final class ItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    private ItemBinding(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null parent, as from the one-argument overload, the inflater creates no layout
     * parameters for the root, so the caller must supply them when adding it.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_deck, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemBinding bind(View rootView) {
        int id = 0;
        // icon is looked up before label, so if both are missing the exception names icon: the
        // first failed lookup ends the block.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            return new ItemBinding((LinearLayout) rootView, icon, label);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
