package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.synolix.nnland.R;

/** View binding of layout item_live_category (live TV category row): the root is the name TextView. */
public final class CategoryItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView name;

    /** The form the live screen's category adapter builds it in (kind 25: a category row). */
    public CategoryItemBinding(TextView root, TextView name, int kind) {
        this(root, name);
    }

    public CategoryItemBinding(TextView root, TextView name) {
        this.root = root;
        this.name = name;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView name = (TextView) rootView;
        return new CategoryItemBinding(name, name);
    }
}
