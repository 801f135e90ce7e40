package app.ui.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the poster tile item_vod (poster image and title), the role the shrinker merged
 * into the class it named VodStreamDao; ItemAdapter type 1 (favourites) and app.favorites
 * .ItemViewHolder use it under that name (thumbnail and image are the same poster view). The DAO
 * role is app.data.dao.VodStreamDao.
 */
public final class VodStreamDao implements ViewBinding {
    public final FrameLayout root;
    public final ImageView thumbnail;
    public final ImageView image;
    public final TextView title;

    public VodStreamDao(FrameLayout root, ImageView poster, TextView title) {
        this.root = root;
        this.thumbnail = poster;
        this.image = poster;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
