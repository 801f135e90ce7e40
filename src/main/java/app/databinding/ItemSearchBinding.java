/*
 * Binds a search result row: its root, indicator, poster and title, with badge as a second name
 * for the indicator. Rows are usually created through inflate and then bind, which finds each
 * child in turn and throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout item_search (search result row), written as the binding generator would. */
public final class ItemSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView indicator;
    /** The favourite badge: the indicator, under the name the search rows read. */
    public final ImageView badge;
    public final ImageView poster;
    public final TextView title;

    /**
     * Public, so other code may build a binding from views it already holds, with no null checks.
     * badge is not a parameter and is always the same object as indicator.
     */
    public ItemSearchBinding(LinearLayout root, ImageView indicator, ImageView poster, TextView title) {
        this.root = root;
        this.indicator = indicator;
        // badge and indicator refer to one ImageView, so any change made through either field
        // shows through the other.
        this.badge = indicator;
        this.poster = poster;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemSearchBinding((LinearLayout) rootView, indicator, poster, title);
        }
        // id still holds the last value looked up. For example, it is R.id.poster when the
        // indicator was found but the poster was not.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
