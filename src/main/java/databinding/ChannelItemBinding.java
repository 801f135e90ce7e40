/*
 * Binds one live-channel row of layout item_live_channel. bind finds the indicator and logo images
 * and the name text under a LinearLayout root, returning them together or throwing with the first
 * missing id's name.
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

/** View binding of layout item_live_channel (live TV channel row), written as the binding generator would. */
public final class ChannelItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView indicator;
    public final ImageView logo;
    public final TextView name;

    /**
     * Public and unchecked; bind is the path that passes a found view for every argument.
     */
    public ChannelItemBinding(LinearLayout root, ImageView indicator, ImageView logo, TextView name) {
        this.root = root;
        this.indicator = indicator;
        this.logo = logo;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the row while the inflater does not attach it; a
        // true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_live_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With the lookup order indicator, logo, name, a row missing both logo and name reports logo.
     */
    public static ChannelItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            // The row root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ChannelItemBinding((LinearLayout) rootView, indicator, logo, name);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
