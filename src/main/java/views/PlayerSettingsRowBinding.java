/*
 * Finds the four child views of an inflated settings row and holds them together with the row's
 * LinearLayout root. inflate() creates the layout and hands its root to bind(), which looks up
 * each view by id and throws, naming the id, when one is absent.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.item_player_setting_row, written as the binding generator would. */
public final class PlayerSettingsRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView buttonText;
    public final TextView valueText;
    public final SwitchCompat switchView;

    private PlayerSettingsRowBinding(LinearLayout rootView, ImageView icon, TextView buttonText, TextView valueText, SwitchCompat switchView) {
        this.rootView = rootView;
        this.icon = icon;
        this.buttonText = buttonText;
        this.valueText = valueText;
        this.switchView = switchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerSettingsRowBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes from the XML are not applied, and the
        // row comes back unattached.
        return inflate(inflater, null, false);
    }

    public static PlayerSettingsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is attached by hand afterwards because inflating with true would return the
        // parent, not the row that bind() needs.
        View root = inflater.inflate(R.layout.item_player_setting_row, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PlayerSettingsRowBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id of the
            // missing view for the message below.
            id = R.id.row_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.row_label;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) break missingId;
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;
            id = R.id.setting_switch;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) break missingId;
            return new PlayerSettingsRowBinding((LinearLayout) rootView, icon, buttonText, valueText, switchView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
