package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout item_search_result, written as the binding generator would. */
public final class ItemSearchBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView badge;
    public final android.widget.ImageView poster;
    public final android.widget.TextView title;

    public ItemSearchBinding(android.widget.LinearLayout root, android.widget.ImageView badge, android.widget.ImageView poster, android.widget.TextView title) {
        this.root = root;
        this.badge = badge;
        this.poster = poster;
        this.title = title;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.poster;
            android.widget.ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemSearchBinding((android.widget.LinearLayout) rootView, badge, poster, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
