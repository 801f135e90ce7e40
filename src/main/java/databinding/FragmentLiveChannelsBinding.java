/*
 * Holds typed references to the views of layout fragment_live_channels: a search field and two
 * RecyclerViews, one for categories and one for streams. A caller gets an instance from one of the
 * inflate methods, which inflate the layout and hand its root to bind. A caller can also call bind
 * directly on a root that is already inflated. bind resolves each required child by id and throws
 * a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout fragment_live_channels, written as the binding generator would. */
public final class FragmentLiveChannelsBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final androidx.recyclerview.widget.RecyclerView streamList;
    public final android.widget.EditText searchField;
    public final androidx.recyclerview.widget.RecyclerView categoryList;

    public FragmentLiveChannelsBinding(android.widget.LinearLayout root, androidx.recyclerview.widget.RecyclerView streamList, android.widget.EditText searchField, androidx.recyclerview.widget.RecyclerView categoryList) {
        this.root = root;
        this.streamList = streamList;
        this.searchField = searchField;
        this.categoryList = categoryList;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static FragmentLiveChannelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLiveChannelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters. When
        // attachToParent is true the root is added afterwards, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.fragment_live_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLiveChannelsBinding bind(View rootView) {
        int id;
        // Ids are checked in the order stream_list, search_field, category_list. Each lookup sets
        // id first, so breaking out leaves id naming the view that was missing.
        missingId: {
            id = R.id.stream_list;
            androidx.recyclerview.widget.RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
            if (streamList == null) {
                break missingId;
            }
            id = R.id.search_field;
            android.widget.EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.category_list;
            androidx.recyclerview.widget.RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }
            return new FragmentLiveChannelsBinding((android.widget.LinearLayout) rootView, streamList, searchField, categoryList);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
