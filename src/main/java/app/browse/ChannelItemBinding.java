/*
 * Holds the four child views of one browser grid tile so that ItemAdapter reads them as fields.
 * The inflate methods build the tile from its layout and pass it to bind. bind looks up each child
 * by id and throws on the first one that is absent, naming its resource.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout item_browse_grid (channel browser grid item), written as the binding generator would. */
public final class ChannelItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView poster;
    public final TextView badge;
    public final TextView title;
    public final ImageView favoriteIcon;

    public ChannelItemBinding(ConstraintLayout root, ImageView poster, TextView badge, TextView title, ImageView favoriteIcon) {
        this.root = root;
        this.poster = poster;
        this.badge = badge;
        this.title = title;
        this.favoriteIcon = favoriteIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, so the parent only supplies layout parameters. The
     * view is added to the parent afterwards, and only when attachToParent is set.
     */
    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_browse_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the missing view,
        // and a full match returns inside the block; only a miss reaches the code below. With no
        // badge, id stays R.id.badge and the message names that resource.
        missingId: {
            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.favorite_icon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }
            // The layout's root is cast to ConstraintLayout, so a root of any other type fails
            // here with a ClassCastException.
            return new ChannelItemBinding((ConstraintLayout) rootView, poster, badge, title, favoriteIcon);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
