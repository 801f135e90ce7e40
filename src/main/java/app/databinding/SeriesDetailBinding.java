/*
 * Binds the series detail screen: a FrameLayout root with backdrop and logo images, a top bar, a
 * back button, and title, rating, year, genre, cast, director and plot texts. It also holds a
 * resume button, a season chip group, two RecyclerViews (list and castList), a brand loader and an
 * error text. The constructor is private, so instances come only from bind, either directly or
 * through inflate, which builds activity_series_detail. bind resolves the seventeen children in
 * field order and throws on the first missing one, so every field of a returned binding is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.synolix.nnland.ui.widget.BrandLoaderView;

/** View binding of layout activity_series_detail, written as the binding generator would. */
public final class SeriesDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backdropImage;
    public final LinearLayout topBar;
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView ratingText;
    public final TextView yearText;
    public final TextView genreText;
    /**
     * castText is the TextView with id cast_text, separate from castList, the RecyclerView with id
     * cast_list; bind requires both.
     */
    public final TextView castText;
    public final TextView directorText;
    public final TextView plotText;
    public final MaterialButton resumeButton;
    public final ChipGroup seasonChips;
    public final RecyclerView list;
    public final RecyclerView castList;
    public final BrandLoaderView loader;
    public final TextView errorText;

    /**
     * Private; bind calls it only after every argument has passed its null check.
     */
    private SeriesDetailBinding(FrameLayout root, ImageView backdropImage, LinearLayout topBar, ImageButton backButton, ImageView logoImage, TextView titleText, TextView ratingText, TextView yearText, TextView genreText, TextView castText, TextView directorText, TextView plotText, MaterialButton resumeButton, ChipGroup seasonChips, RecyclerView list, RecyclerView castList, BrandLoaderView loader, TextView errorText) {
        this.root = root;
        this.backdropImage = backdropImage;
        this.topBar = topBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.castText = castText;
        this.directorText = directorText;
        this.plotText = plotText;
        this.resumeButton = resumeButton;
        this.seasonChips = seasonChips;
        this.list = list;
        this.castList = castList;
        this.loader = loader;
        this.errorText = errorText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SeriesDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static SeriesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, because attaching is a separate addView
        // call; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SeriesDetailBinding bind(View rootView) {
        int id;
        // Writing id just before each lookup lets the single throw after the block report exactly
        // the view that broke out, without a separate message for each of the seventeen checks.
        missing: {
        id = R.id.backdrop_image;
        ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
        if (backdropImage == null) break missing;
        id = R.id.top_bar;
        LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) break missing;
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) break missing;
        id = R.id.logo_image;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) break missing;
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missing;
        id = R.id.rating_text;
        TextView ratingText = ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) break missing;
        id = R.id.year_text;
        TextView yearText = ViewBindings.findChildViewById(rootView, id);
        if (yearText == null) break missing;
        id = R.id.genre_text;
        TextView genreText = ViewBindings.findChildViewById(rootView, id);
        if (genreText == null) break missing;
        id = R.id.cast_text;
        TextView castText = ViewBindings.findChildViewById(rootView, id);
        if (castText == null) break missing;
        id = R.id.director_text;
        TextView directorText = ViewBindings.findChildViewById(rootView, id);
        if (directorText == null) break missing;
        id = R.id.plot_text;
        TextView plotText = ViewBindings.findChildViewById(rootView, id);
        if (plotText == null) break missing;
        id = R.id.resume_button;
        MaterialButton resumeButton = ViewBindings.findChildViewById(rootView, id);
        if (resumeButton == null) break missing;
        id = R.id.season_chips;
        ChipGroup seasonChips = ViewBindings.findChildViewById(rootView, id);
        if (seasonChips == null) break missing;
        // list and castList are both RecyclerViews, so only presence and type are checked;
        // exchanging their ids here would still bind without error.
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) break missing;
        id = R.id.cast_list;
        RecyclerView castList = ViewBindings.findChildViewById(rootView, id);
        if (castList == null) break missing;
        id = R.id.loader;
        BrandLoaderView loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) break missing;
        id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) break missing;
            // The root must be a FrameLayout; a layout with another root type throws
            // ClassCastException at this cast.
            return new SeriesDetailBinding((FrameLayout) rootView, backdropImage, topBar, backButton, logoImage, titleText, ratingText, yearText, genreText, castText, directorText, plotText, resumeButton, seasonChips, list, castList, loader, errorText);
        }
        // Reached only by a break; getResourceName gives the full name, so a missing error_text
        // yields a message ending in ":id/error_text".
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

