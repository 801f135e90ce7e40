/*
 * Binds a message row's root and its four children, three text views and a thumbnail, so a list
 * can fill a row through fields instead of repeated lookups. inflate creates the row, adds it to
 * parent if asked, and passes it to bind. bind returns the binding only when all four children
 * exist and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.item_message (primary title, secondary body, tertiary time, thumbnail the unread dot), written as the binding generator would. */
public final class ItemMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView primary;
    public final TextView secondary;
    public final TextView tertiary;
    /**
     * Held as a plain View, so the layout may use any view type under this id, but callers get
     * only View methods without a cast.
     */
    public final View thumbnail;

    private ItemMessageBinding(LinearLayout root, TextView primary, TextView secondary, TextView tertiary, View thumbnail) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.thumbnail = thumbnail;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemMessageBinding bind(View rootView) {
        // Tracks the id under lookup, so the throw below reports the first child not found, in the
        // order primary, secondary, tertiary, thumbnail.
        int id = 0;
        missingId: {
            id = R.id.primary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) break missingId;
            id = R.id.secondary;
            TextView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) break missingId;
            id = R.id.tertiary;
            TextView tertiary = ViewBindings.findChildViewById(rootView, id);
            if (tertiary == null) break missingId;
            id = R.id.thumbnail;
            View thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) break missingId;
            return new ItemMessageBinding((LinearLayout) rootView, primary, secondary, tertiary, thumbnail);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
