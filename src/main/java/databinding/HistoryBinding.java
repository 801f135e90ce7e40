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

/**
 * Row binding shared by the list adapters of app.catchup (the shrinker merged the bindings of the
 * channel row item_catchup_channel, item_epg_program and item_reminder into one class; the first
 * four child views are kept in layout order of the caller, {@code variant} names the layout).
 * Channel row: logo, archive badge, category, name. Programme row: description, duration, time,
 * title. Reminder row: delete button, channel, programme, time.
 */
public final class HistoryBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /** The logo and the name under the merged binding's names (multi-screen picker rows read these). */
    public final View secondary;
    public final View extra;

    public HistoryBinding(LinearLayout root, View firstView, View secondView, View thirdView, View fourthView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.secondary = firstView;
        this.extra = fourthView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the channel row (not attached to parent). */
    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_catchup_channel, parent, false));
    }

    /** Binds a channel row. */
    public static HistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.tv_archive;
            TextView archive = ViewBindings.findChildViewById(rootView, id);
            if (archive == null) {
                break missingId;
            }
            id = R.id.tv_category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            return new HistoryBinding((LinearLayout) rootView, logo, archive, category, name, 12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
