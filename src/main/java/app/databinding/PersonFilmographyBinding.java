/*
 * Binds the person filmography screen: a ConstraintLayout root with a back button, profile image,
 * two name texts, a status text, a content container, and separate movie and series lists, each
 * with its own header. inflate creates the tree, and bind fetches the ten children in a fixed
 * order, building the binding only when all of them are present. The public constructor lets other
 * code assemble a binding from views it already holds, with no checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout activity_person_filmography, written as the binding generator would. */
public final class PersonFilmographyBinding implements ViewBinding {
    /**
     * The screen's root. bind casts rootView to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ShapeableImageView profileImage;
    public final TextView moviesHeader;
    public final TextView seriesHeader;
    public final RecyclerView movieList;
    public final RecyclerView seriesList;
    public final LinearLayout content;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView nameText;

    public PersonFilmographyBinding(ConstraintLayout root, ImageButton backButton, ShapeableImageView profileImage, TextView moviesHeader, TextView seriesHeader, RecyclerView movieList, RecyclerView seriesList, LinearLayout content, TextView statusText, TextView subtitleText, TextView nameText) {
        this.root = root;
        this.backButton = backButton;
        this.profileImage = profileImage;
        this.moviesHeader = moviesHeader;
        this.seriesHeader = seriesHeader;
        this.movieList = movieList;
        this.seriesList = seriesList;
        this.content = content;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PersonFilmographyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToRoot false lets parent supply LayoutParams while this
     * method decides whether to attach. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static PersonFilmographyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_person_filmography, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks the back button first and the person_title text last, and the first null lookup stops
     * the search.
     */
    public static PersonFilmographyBinding bind(View rootView) {
        int id;
        missing: {
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) break missing;
        id = R.id.profile_image;
        ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
        if (profileImage == null) break missing;
        id = R.id.movies_header;
        TextView moviesHeader = ViewBindings.findChildViewById(rootView, id);
        if (moviesHeader == null) break missing;
        id = R.id.series_header;
        TextView seriesHeader = ViewBindings.findChildViewById(rootView, id);
        if (seriesHeader == null) break missing;
        // The field is movieList but the id is movies_list, so a search of the layout by the field
        // name will not find this view.
        id = R.id.movies_list;
        RecyclerView movieList = ViewBindings.findChildViewById(rootView, id);
        if (movieList == null) break missing;
        id = R.id.series_list;
        RecyclerView seriesList = ViewBindings.findChildViewById(rootView, id);
        if (seriesList == null) break missing;
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) break missing;
        id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) break missing;
        id = R.id.name;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) break missing;
        id = R.id.person_title;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) break missing;
            // Reached only with every child non-null, so a binding built by bind never holds a
            // null view.
            return new PersonFilmographyBinding((ConstraintLayout) rootView, backButton, profileImage, moviesHeader, seriesHeader, movieList, seriesList, content, statusText, subtitleText, nameText);
        }
        // getResourceName gives the id's full resource name. For example, a missing status_text is
        // reported by that name rather than by its number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

