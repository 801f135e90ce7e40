/*
 * Binds the VOD detail screen: a FrameLayout root with backdrop, poster and logo images, a top bar
 * and a back button, and title, rating, release date, genre, certification, cast, director, plot
 * and recommendations texts. It also holds play, duration and trailer buttons, a cast
 * RecyclerView, a footer and a bottom spacer. inflate builds activity_vod_detail and passes its
 * root to bind, the only caller of the private constructor. bind checks the twenty children one at
 * a time and throws with the name of the first missing id, so a returned binding never holds a
 * null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout activity_vod_detail, written as the binding generator would. */
public final class VodDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backdrop;
    public final LinearLayout topBar;
    public final ImageButton backButton;
    public final ImageView poster;
    public final ImageView logoImage;
    /**
     * Several fields drop the _text suffix of their ids: title is title_text, rating is
     * rating_text, genre is genre_text, certification is certification_text, cast is cast_text,
     * director is director_text and plot is plot_text.
     */
    public final TextView title;
    public final TextView rating;
    public final TextView releaseDate;
    public final TextView genre;
    public final TextView certification;
    public final TextView cast;
    public final TextView director;
    public final TextView plot;
    /**
     * These three are typed android.widget.Button, so any Button subclass in the layout binds, but
     * an ImageButton (not a Button) under one of these ids throws ClassCastException in bind.
     */
    public final Button playButton;
    public final Button durationButton;
    public final Button trailerButton;
    public final RecyclerView castList;
    public final LinearLayout footer;
    public final FrameLayout bottomSpacer;
    public final TextView recommendations;

    private VodDetailBinding(FrameLayout root, ImageView backdrop, LinearLayout topBar, ImageButton backButton, ImageView poster, ImageView logoImage, TextView title, TextView rating, TextView releaseDate, TextView genre, TextView certification, TextView cast, TextView director, TextView plot, Button playButton, Button durationButton, Button trailerButton, RecyclerView castList, LinearLayout footer, FrameLayout bottomSpacer, TextView recommendations) {
        this.root = root;
        this.backdrop = backdrop;
        this.topBar = topBar;
        this.backButton = backButton;
        this.poster = poster;
        this.logoImage = logoImage;
        this.title = title;
        this.rating = rating;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.certification = certification;
        this.cast = cast;
        this.director = director;
        this.plot = plot;
        this.playButton = playButton;
        this.durationButton = durationButton;
        this.trailerButton = trailerButton;
        this.castList = castList;
        this.footer = footer;
        this.bottomSpacer = bottomSpacer;
        this.recommendations = recommendations;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VodDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned root is not yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    public static VodDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent always false and adding the view afterwards keeps the
        // parent's layout params while leaving attachment to the flag; true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_vod_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VodDetailBinding bind(View rootView) {
        int id;
        // The labelled block turns the twenty null checks into one exit: each failing check breaks
        // out with id still set to the view just looked up.
        missing: {
        id = R.id.backdrop;
        ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
        if (backdrop == null) break missing;
        id = R.id.top_bar;
        LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) break missing;
        // top_bar, back_button, logo_image and cast_list are also looked up in the series detail
        // binding; each lookup searches only under the rootView given, so screens sharing ids do
        // not interfere.
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) break missing;
        id = R.id.poster;
        ImageView poster = ViewBindings.findChildViewById(rootView, id);
        if (poster == null) break missing;
        id = R.id.logo_image;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) break missing;
        id = R.id.title_text;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) break missing;
        id = R.id.rating_text;
        TextView rating = ViewBindings.findChildViewById(rootView, id);
        if (rating == null) break missing;
        id = R.id.release_date;
        TextView releaseDate = ViewBindings.findChildViewById(rootView, id);
        if (releaseDate == null) break missing;
        id = R.id.genre_text;
        TextView genre = ViewBindings.findChildViewById(rootView, id);
        if (genre == null) break missing;
        id = R.id.certification_text;
        TextView certification = ViewBindings.findChildViewById(rootView, id);
        if (certification == null) break missing;
        id = R.id.cast_text;
        TextView cast = ViewBindings.findChildViewById(rootView, id);
        if (cast == null) break missing;
        id = R.id.director_text;
        TextView director = ViewBindings.findChildViewById(rootView, id);
        if (director == null) break missing;
        id = R.id.plot_text;
        TextView plot = ViewBindings.findChildViewById(rootView, id);
        if (plot == null) break missing;
        id = R.id.play_button;
        Button playButton = ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) break missing;
        id = R.id.duration_button;
        Button durationButton = ViewBindings.findChildViewById(rootView, id);
        if (durationButton == null) break missing;
        id = R.id.trailer_button;
        Button trailerButton = ViewBindings.findChildViewById(rootView, id);
        if (trailerButton == null) break missing;
        id = R.id.cast_list;
        RecyclerView castList = ViewBindings.findChildViewById(rootView, id);
        if (castList == null) break missing;
        id = R.id.footer;
        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) break missing;
        id = R.id.bottom_spacer;
        FrameLayout bottomSpacer = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpacer == null) break missing;
        id = R.id.recommendations_text;
        TextView recommendations = ViewBindings.findChildViewById(rootView, id);
        if (recommendations == null) break missing;
            // Casting requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new VodDetailBinding((FrameLayout) rootView, backdrop, topBar, backButton, poster, logoImage, title, rating, releaseDate, genre, certification, cast, director, plot, playButton, durationButton, trailerButton, castList, footer, bottomSpacer, recommendations);
        }
        // Runs only after a break; with recommendations_text absent, the message ends in
        // ":id/recommendations_text".
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

