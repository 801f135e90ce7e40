/*
 * Binds the activity_soon layout. inflate creates the tree, and bind finds its back button,
 * loader, subtitle, text and title by id, returning a binding with all five or throwing with the
 * name of the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.widget.BrandLoaderView;

/** View binding of R.layout.activity_soon, written as the binding generator would. */
public final class ActivitySoonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final BrandLoaderView loader;
    public final TextView subtitle;
    public final TextView text;
    public final TextView title;

    /**
     * Private, so instances come only from bind, which passes a found view for every field.
     */
    private ActivitySoonBinding(ConstraintLayout root, ImageButton backButton, BrandLoaderView loader, TextView subtitle, TextView text, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.loader = loader;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySoonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySoonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params while attachment is left to the next line;
        // attachToParent true with a null parent makes addView throw.
        View view = inflater.inflate(R.layout.activity_soon, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivitySoonBinding bind(View rootView) {
        // The starting 0 is never read: every break follows an assignment, so the thrown message
        // always names a real lookup.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.loader;
            // Declared as BrandLoaderView, so the view with this id must be that type or the
            // assignment of the generic lookup's result throws ClassCastException.
            BrandLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // The root itself must be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ActivitySoonBinding((ConstraintLayout) rootView, backButton, loader, subtitle, text, title);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
