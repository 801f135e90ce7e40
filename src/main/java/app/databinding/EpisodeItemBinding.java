/*
 * Binds one episode row in one of two shapes. The series row has a poster, texts and a two-view
 * progress bar; the player row has a check mark, a cover and a title. Each constructor fills its
 * own shape and sets the other shape's fields to null, so callers must test which fields are set.
 * inflate and bind only produce the series shape, from item_series_episode.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout item_series_episode, written as the binding generator would. */
public final class EpisodeItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView poster;
    public final TextView duration;
    public final TextView plot;
    public final TextView season;
    /**
     * title is the one field that both shapes fill.
     */
    public final TextView title;
    public final TextView episodeNumber;
    /**
     * progressFill and progressTrack are plain Views, so any view type matches at bind time.
     */
    public final View progressFill;
    public final View progressTrack;
    /** The player's episode row (item_player_episode): check mark and cover; its other views are null. */
    public final ImageView check;
    public final ImageView cover;

    /**
     * Only reachable by a direct call with views found elsewhere; nothing here checks them for
     * null.
     */
    public EpisodeItemBinding(LinearLayout root, ImageView check, ImageView cover, TextView title) {
        this.root = root;
        this.check = check;
        this.cover = cover;
        this.title = title;
        this.poster = null;
        this.duration = null;
        this.plot = null;
        this.season = null;
        this.episodeNumber = null;
        this.progressFill = null;
        this.progressTrack = null;
    }

    public EpisodeItemBinding(LinearLayout root, ImageView poster, TextView duration, TextView plot, TextView season, TextView title, TextView episodeNumber, View progressFill, View progressTrack) {
        this.root = root;
        this.poster = poster;
        this.duration = duration;
        this.plot = plot;
        this.season = season;
        this.title = title;
        this.episodeNumber = episodeNumber;
        this.progressFill = progressFill;
        this.progressTrack = progressTrack;
        this.check = null;
        this.cover = null;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EpisodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_series_episode, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EpisodeItemBinding bind(View rootView) {
        // id ends as the id whose lookup failed, which the exception then names.
        int id;
        missing: {
        // The poster field is filled from the view with id cover, not from an id named poster.
        id = R.id.cover;
        ImageView poster = ViewBindings.findChildViewById(rootView, id);
        if (poster == null) break missing;
        id = R.id.duration;
        TextView duration = ViewBindings.findChildViewById(rootView, id);
        if (duration == null) break missing;
        id = R.id.plot;
        TextView plot = ViewBindings.findChildViewById(rootView, id);
        if (plot == null) break missing;
        id = R.id.season;
        TextView season = ViewBindings.findChildViewById(rootView, id);
        if (season == null) break missing;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) break missing;
        id = R.id.episode_number;
        TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
        if (episodeNumber == null) break missing;
        id = R.id.progress_fill;
        View progressFill = ViewBindings.findChildViewById(rootView, id);
        if (progressFill == null) break missing;
        id = R.id.progress_track;
        View progressTrack = ViewBindings.findChildViewById(rootView, id);
        if (progressTrack == null) break missing;
            // The cast needs item_series_episode's root to be a LinearLayout; another root type
            // throws ClassCastException.
            return new EpisodeItemBinding((LinearLayout) rootView, poster, duration, plot, season, title, episodeNumber, progressFill, progressTrack);
        }
        // A missing view throws rather than yielding a binding with nulls. For example, a layout
        // without progress_track fails after the seven earlier lookups succeed.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

