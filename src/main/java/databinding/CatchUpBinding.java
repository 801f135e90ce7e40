/*
 * Binds the catch-up screen. inflate produces the activity_catch_up tree, and bind resolves its
 * seven required children (two RecyclerViews, three TextViews, a back button and a loader) into
 * one binding rooted at a LinearLayout. Lookup stops at the first missing view, which is then
 * named in a NullPointerException, so a partly bound object is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_catch_up, written as the binding generator would. */
public final class CatchUpBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.ImageButton backButton;
    public final androidx.recyclerview.widget.RecyclerView channelList;
    public final android.widget.TextView channelName;
    public final android.widget.TextView emptyText;
    public final com.synolix.nnland.ui.widget.BrandLoaderView loader;
    public final android.widget.TextView programHint;
    public final androidx.recyclerview.widget.RecyclerView programList;

    /**
     * Public and unchecked: a direct caller may pass null views, which bind itself never does.
     */
    public CatchUpBinding(android.widget.LinearLayout root, android.widget.ImageButton backButton, androidx.recyclerview.widget.RecyclerView channelList, android.widget.TextView channelName, android.widget.TextView emptyText, com.synolix.nnland.ui.widget.BrandLoaderView loader, android.widget.TextView programHint, androidx.recyclerview.widget.RecyclerView programList) {
        this.root = root;
        this.backButton = backButton;
        this.channelList = channelList;
        this.channelName = channelName;
        this.emptyText = emptyText;
        this.loader = loader;
        this.programHint = programHint;
        this.programList = programList;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static CatchUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CatchUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to generate layout params; attachment is done separately,
        // and bind runs on the same root either way.
        View root = inflater.inflate(R.layout.activity_catch_up, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CatchUpBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id is stored before its search, so the throw below reports exactly the view
            // that was absent. For example, a layout with back_button and channel_list but without
            // channel_name reports channel_name.
            id = R.id.back_button;
            android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.channel_list;
            androidx.recyclerview.widget.RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }
            id = R.id.channel_name;
            android.widget.TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }
            id = R.id.empty_text;
            android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.loader;
            com.synolix.nnland.ui.widget.BrandLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.program_hint;
            android.widget.TextView programHint = ViewBindings.findChildViewById(rootView, id);
            if (programHint == null) {
                break missingId;
            }
            id = R.id.program_list;
            androidx.recyclerview.widget.RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
            if (programList == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CatchUpBinding((android.widget.LinearLayout) rootView, backButton, channelList, channelName, emptyText, loader, programHint, programList);
        }
        // Resolves the numeric id to its package:type/entry resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
