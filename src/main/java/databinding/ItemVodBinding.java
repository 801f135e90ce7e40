/*
 * Binds the item_vod poster tile. inflate creates the layout without attaching it and passes the
 * root to bind. bind finds poster, overlay and title in that order, casts the root to FrameLayout
 * and keeps only poster and title.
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

/**
 * View binding of layout item_vod (poster tile of ItemAdapter type 1), written as the binding
 * generator would; the overlay view is required but not kept.
 */
public final class ItemVodBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView poster;
    public final TextView title;

    public ItemVodBinding(FrameLayout root, ImageView poster, TextView title) {
        this.root = root;
        this.poster = poster;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument overload exists here. If attachToParent is true, parent must be
     * non-null, since the view is added to it after inflation.
     */
    public static ItemVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVodBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.overlay;
            // overlay must exist for binding to succeed even though no field holds it, so a layout
            // without it fails here with the overlay's resource name in the message.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemVodBinding((FrameLayout) rootView, poster, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
