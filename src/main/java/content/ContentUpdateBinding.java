/*
 * Holds the person filmography screen's views. Nine of the eleven views the activity passes go to
 * SharedScreenBinding, in the order its constructor takes them; six are also kept here, and the
 * title view serves as nameText. backButton, profileImage and content are stored only in this
 * class.
 */
package content;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.SharedScreenBinding;

/**
 * The person filmography screen's binding (layout activity_person_filmography), built by the
 * activity from its eleven views; the shared names are the ones the state render uses.
 */
public final class ContentUpdateBinding extends SharedScreenBinding {
    /**
     * These fields are typed as plain View, so callers must cast them to reach button, image or
     * list methods.
     */
    public final View backButton;
    public final View profileImage;
    public final View nameText;
    public final View movieList;
    public final View seriesList;
    public final LinearLayout content;

    public ContentUpdateBinding(ConstraintLayout root, ImageButton backButton, ShapeableImageView profileImage,
            TextView moviesHeader, TextView seriesHeader, RecyclerView movieList, RecyclerView seriesList,
            LinearLayout content, TextView statusText, TextView subtitleText, TextView titleText) {
        // The third superclass slot is null because this screen has no view for it. The series
        // list, the movie list and both headers fill their own slots.
        super(root, statusText, null, titleText, seriesList, seriesHeader, subtitleText, moviesHeader, movieList);
        this.backButton = backButton;
        this.profileImage = profileImage;
        this.nameText = titleText;
        this.movieList = movieList;
        this.seriesList = seriesList;
        this.content = content;
    }
}
