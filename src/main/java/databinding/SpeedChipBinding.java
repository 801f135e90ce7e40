/*
 * Binds one item_speed_chip row: an icon with a label and a value text. It serves both standalone
 * inflation and SpeedTestBinding, which calls bind on each included chip root. bind requires
 * chipIcon, chipLabel and chipValue, casts the root to LinearLayout and throws a
 * NullPointerException naming the first absent id.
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

/** View binding of R.layout.item_speed_chip, written as the binding generator would. */
public final class SpeedChipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView label;
    /**
     * Filled from id chipValue; the field names drop the chip prefix that all three ids share.
     */
    public final TextView valueView;

    private SpeedChipBinding(LinearLayout rootView, ImageView icon, TextView label, TextView valueView) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.valueView = valueView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpeedChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_speed_chip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups are relative to rootView, so the same ids can appear in several chips on one screen
     * and each binding finds only its own children.
     */
    public static SpeedChipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chipIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.chipLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            id = R.id.chipValue;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) break missingId;
            return new SpeedChipBinding((LinearLayout) rootView, icon, label, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
