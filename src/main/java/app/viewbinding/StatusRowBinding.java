/*
 * Holds an inflated item_status_row view together with its icon, label and status children, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and bind can also
 * wrap an existing view. bind throws when any of the three required children is absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.item_status_row (one stage row of the content update screen), written as the binding generator would. */
public final class StatusRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;
    public final TextView status;

    private StatusRowBinding(LinearLayout root, ImageView icon, TextView label, TextView status) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.status = status;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static StatusRowBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the row's layout params stay unset until someone adds it.
        return inflate(inflater, null, false);
    }

    public static StatusRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so bind always receives the
        // row root rather than the parent.
        View view = inflater.inflate(R.layout.item_status_row, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static StatusRowBinding bind(View rootView) {
        // id tracks the child being looked up. Breaking out of the labelled block leaves it on the
        // missing one: if the icon is found but the label is not, the error names R.id.label.
        int id = 0;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) break missingId;
            // The cast relies on the layout's root being a LinearLayout.
            return new StatusRowBinding((LinearLayout) rootView, icon, label, status);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
