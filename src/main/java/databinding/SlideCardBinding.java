/*
 * Binds the home_slide card. inflate creates the layout and hands its root to bind. bind requires
 * empty_view, placeholder and thumbnail in that order, casts the root to FrameLayout and stores
 * all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.home_slide (a backdrop slideshow card of the home screen), written as the binding generator would. */
public final class SlideCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; the three child fields below are all found beneath this frame.
     */
    public final FrameLayout root;
    public final TextView emptyView;
    public final ImageView placeholder;
    public final ImageView thumbnail;

    private SlideCardBinding(FrameLayout root, TextView emptyView, ImageView placeholder, ImageView thumbnail) {
        this.root = root;
        this.emptyView = emptyView;
        this.placeholder = placeholder;
        this.thumbnail = thumbnail;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SlideCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SlideCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then added by hand only when attachToParent is true,
        // so parent may be null only when that flag is false.
        View view = inflater.inflate(R.layout.home_slide, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SlideCardBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            // A missing empty_view ends the block at once, so the message names empty_view even if
            // placeholder and thumbnail are missing too.
            if (emptyView == null) break missingId;
            id = R.id.placeholder;
            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) break missingId;
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) break missingId;
            return new SlideCardBinding((FrameLayout) rootView, emptyView, placeholder, thumbnail);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
