/*
 * Presents the series detail screen's views under a second binding type. The constructor copies
 * each view reference out of a SeriesDetailBinding, so both objects point to the same views.
 * inflate builds the SeriesDetailBinding first and wraps it; this class has no bind of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.synolix.nnland.ui.widget.BrandLoaderView;

/**
 * The series detail screen's binding under the shrinker's name (UpdateRunnable reads it as
 * CategoriesBinding with the backdrop as {@code backdrop}): the views of layout
 * activity_series_detail, bound by SeriesDetailBinding.
 */
public final class CategoriesBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backdropImage;
    public final LinearLayout topBar;
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView ratingText;
    public final TextView yearText;
    public final TextView genreText;
    public final TextView castText;
    public final TextView directorText;
    public final TextView plotText;
    public final MaterialButton resumeButton;
    public final ChipGroup seasonChips;
    public final RecyclerView list;
    public final RecyclerView castList;
    public final BrandLoaderView loader;
    public final TextView errorText;
    /** The backdrop image under its second name. */
    public final ImageView backdrop;

    /**
     * No lookups happen here. Any check for missing views is left to the SeriesDetailBinding
     * passed in, and its field values are taken as they are, nulls included.
     */
    public CategoriesBinding(SeriesDetailBinding views) {
        this.root = views.root;
        this.backdropImage = views.backdropImage;
        this.topBar = views.topBar;
        this.backButton = views.backButton;
        this.logoImage = views.logoImage;
        this.titleText = views.titleText;
        this.ratingText = views.ratingText;
        this.yearText = views.yearText;
        this.genreText = views.genreText;
        this.castText = views.castText;
        this.directorText = views.directorText;
        this.plotText = views.plotText;
        this.resumeButton = views.resumeButton;
        this.seasonChips = views.seasonChips;
        this.list = views.list;
        this.castList = views.castList;
        this.loader = views.loader;
        this.errorText = views.errorText;
        // This is the same object as backdropImage, so a change made through either field changes
        // the one image view.
        this.backdrop = views.backdropImage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CategoriesBinding inflate(LayoutInflater inflater) {
        // Only this one-argument form exists, so this binding can't be inflated into a parent
        // directly.
        return new CategoriesBinding(SeriesDetailBinding.inflate(inflater));
    }
}
