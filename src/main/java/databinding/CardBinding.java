/*
 * Binds the home_card layout. bind finds the accent, icon, subtitle and title children and wraps
 * them with the LinearLayout root, throwing with the first absent id's name if any is missing.
 * CategoriesBinding calls bind for each of its four primary cards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.home_card (a primary tile of the home screen), written as the binding generator would. */
public final class CardBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     */
    public final View accent;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    private CardBinding(LinearLayout root, View accent, ImageView icon, TextView subtitle, TextView title) {
        this.root = root;
        this.accent = accent;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment happens on the next line and needs a
        // non-null parent when requested.
        View view = inflater.inflate(R.layout.home_card, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static CardBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.accent;
            View accent = ViewBindings.findChildViewById(rootView, id);
            if (accent == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // Because of this cast, every view passed to bind, including the card views found by
            // CategoriesBinding, must be a LinearLayout.
            return new CardBinding((LinearLayout) rootView, accent, icon, subtitle, title);
        }
        // Only reached by break, after id was set to the missing child's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
