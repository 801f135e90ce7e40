/*
 * Binds the hide-categories screen's views. inflate inflates activity_hide_categories and passes
 * it to bind, which finds the back button, tabs, empty text and category list and keeps them with
 * the root. The private constructor means instances come only from bind or inflate, and a missing
 * view makes bind throw with that view's resource name.
 */
package data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_hide_categories, written as the binding generator would. */
public final class HideCategoriesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final TabLayout tabs;
    public final TextView emptyText;
    public final RecyclerView categoryList;

    /**
     * The constructor is private, so every instance comes from bind, after all four lookups have
     * succeeded.
     */
    private HideCategoriesBinding(LinearLayout rootView, ImageButton backButton, TabLayout tabs, TextView emptyText, RecyclerView categoryList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabs = tabs;
        this.emptyText = emptyText;
        this.categoryList = categoryList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HideCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HideCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hide_categories, parent, false);
        // The layout is inflated unattached, then added to parent only when asked; a null parent
        // with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HideCategoriesBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order: backButton, tabs, emptyText, categoryList. The first
        // null breaks out with id set to that view, so only the first missing one is reported even
        // if several are absent.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            id = R.id.categoryList;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) break missingId;
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new HideCategoriesBinding((LinearLayout) rootView, backButton, tabs, emptyText, categoryList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
