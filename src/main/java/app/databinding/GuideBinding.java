/*
 * Binds the TV guide screen. bind looks up eight child views by id in a fixed order and throws on
 * the first one absent. The constructor stores them, with list as a second name for categoryList.
 * The class is open and has a copying constructor, so a subclass can wrap an already bound guide
 * under its own type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_guide (TV guide), written as the binding generator would. */
public class GuideBinding implements ViewBinding {
    public final LinearLayout root;
    /** The category list under the name the guide's first-focus action reads (categoryList). */
    public final RecyclerView list;
    public final ImageButton backButton;
    public final TextView clock;
    public final RecyclerView categoryList;
    /**
     * filterScroll is a HorizontalScrollView and timeHeader a FrameLayout; bind's assignment casts
     * fail if the layout uses other types at those ids.
     */
    public final HorizontalScrollView filterScroll;
    public final FrameLayout timeHeader;
    public final RecyclerView rowList;
    /**
     * loader is a plain View, so its type isn't checked at bind time.
     */
    public final View loader;
    public final TextView emptyText;

    public GuideBinding(LinearLayout root, ImageButton backButton, TextView clock, RecyclerView categoryList, HorizontalScrollView filterScroll, FrameLayout timeHeader, RecyclerView rowList, View loader, TextView emptyText) {
        this.root = root;
        this.backButton = backButton;
        this.clock = clock;
        this.categoryList = categoryList;
        this.filterScroll = filterScroll;
        this.timeHeader = timeHeader;
        this.rowList = rowList;
        this.loader = loader;
        this.emptyText = emptyText;
        // Same RecyclerView as categoryList, so an adapter set through either name is seen through
        // the other.
        this.list = categoryList;
    }

    /** The same views as [o] (for a binding class that other code names differently). */
    protected GuideBinding(GuideBinding o) {
        // Copies references only, so both bindings share one set of views and no lookup is
        // repeated.
        this(o.root, o.backButton, o.clock, o.categoryList, o.filterScroll, o.timeHeader, o.rowList, o.loader, o.emptyText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it. It also
     * lends layout params to the inflated root.
     */
    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideBinding bind(View rootView) {
        // id holds the id being looked up, which the exception names if that lookup fails.
        int id;
        missingId: {
            // With back_button and empty_text both absent, back_button is reported, as it is
            // checked first.
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.clock;
            TextView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }
            id = R.id.category_list;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }
            id = R.id.filter_scroll;
            HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
            if (filterScroll == null) {
                break missingId;
            }
            id = R.id.time_header;
            FrameLayout timeHeader = ViewBindings.findChildViewById(rootView, id);
            if (timeHeader == null) {
                break missingId;
            }
            id = R.id.row_list;
            RecyclerView rowList = ViewBindings.findChildViewById(rootView, id);
            if (rowList == null) {
                break missingId;
            }
            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GuideBinding((LinearLayout) rootView, backButton, clock, categoryList, filterScroll, timeHeader, rowList, loader, emptyText);
        }
        // getResourceName returns package:type/entry, so the message ends in, for example,
        // id/row_list.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
