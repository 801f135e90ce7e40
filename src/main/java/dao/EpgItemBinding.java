/*
 * Binds one EPG programme row. inflate inflates item_epg and hands it to bind, which finds the
 * description, time and title views and wraps them with the root LinearLayout. A missing view ends
 * in a NullPointerException that carries its resource name.
 */
package dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout item_epg (live TV programme row), written as the binding generator would. */
public final class EpgItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView description;
    public final TextView time;
    public final TextView title;

    /** The form the live screen's EPG adapter builds it in (kind 22: an EPG row). */
    public EpgItemBinding(LinearLayout root, TextView description, TextView time, TextView title, int kind) {
        // The int is ignored, and this constructor is the same as the four-view one.
        this(root, description, time, title);
    }

    public EpgItemBinding(LinearLayout root, TextView description, TextView time, TextView title) {
        this.root = root;
        this.description = description;
        this.time = time;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EpgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EpgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added to parent only when asked; attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_epg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpgItemBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still naming the view that
        // was not found. Reaching the return means all three were found; if time is missing, for
        // example, the error names R.id.time.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new EpgItemBinding((LinearLayout) rootView, description, time, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
