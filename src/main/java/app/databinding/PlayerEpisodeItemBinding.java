/*
 * Holds the four views of one episode row: a LinearLayout root, check and cover images, and a
 * title text, each found by id. inflate builds the row from item_player_episode and hands its root
 * to bind. bind looks up each child in field order and throws on the first one it cannot find, so
 * every field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout item_player_episode, written as the binding generator would. */
public final class PlayerEpisodeItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView check;
    public final ImageView cover;
    public final TextView title;

    public PlayerEpisodeItemBinding(LinearLayout root, ImageView check, ImageView cover, TextView title) {
        this.root = root;
        this.check = check;
        this.cover = cover;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PlayerEpisodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but never attaching lets it build layout params for the
        // row; attaching happens on the next line, so attachToParent true needs a non-null parent
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_player_episode, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PlayerEpisodeItemBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view; with
        // only cover absent the message ends in ":id/cover".
        missing: {
        id = R.id.check;
        ImageView check = ViewBindings.findChildViewById(rootView, id);
        if (check == null) break missing;
        id = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) break missing;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) break missing;
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new PlayerEpisodeItemBinding((LinearLayout) rootView, check, cover, title);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

