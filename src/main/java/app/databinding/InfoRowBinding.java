/*
 * Binds one info row's root with its label and value text views. inflate builds the row, and bind
 * checks that both children exist before it creates the binding.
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

/** View binding of R.layout.item_info_row, written as the binding generator would. */
public final class InfoRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView label;
    public final TextView value;

    private InfoRowBinding(LinearLayout root, TextView label, TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the view to parent only after inflating it detached, so the binding's root is always
     * the row itself.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_info_row, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * label is looked up before value, so when both are missing the exception names label.
     */
    public static InfoRowBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;
            // Assumes the row's root is a LinearLayout; any other root type throws
            // ClassCastException here, not the NullPointerException below.
            return new InfoRowBinding((LinearLayout) rootView, label, value);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
