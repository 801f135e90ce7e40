package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.nnland.R;

/**
 * View binding of the toggle row item_category_toggle (a label and a switch), the role the
 * shrinker merged into the class it named LiveCategoryDao; ItemAdapter types 0 (hidden
 * categories) and 4 (parental locks) and their holders use it under that name. The DAO role is
 * app.data.dao.LiveCategoryDao.
 */
public final class LiveCategoryDao implements ViewBinding {
    public final LinearLayout root;
    public final TextView label;
    public final SwitchCompat toggle;
    /** The same switch, under the name the row click handlers read (app.ui.callbacks.ClickHandler kinds 6 and 14). */
    public final SwitchCompat switchView;

    public LiveCategoryDao(LinearLayout root, TextView label, SwitchCompat toggle) {
        this.root = root;
        this.label = label;
        this.toggle = toggle;
        this.switchView = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates a row (not attached to parent). */
    public static LiveCategoryDao e(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_category_toggle, parent, false);
        int missingId = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, missingId);
        if (label != null) {
            missingId = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(view, missingId);
            if (toggle != null) {
                return new LiveCategoryDao((LinearLayout) view, label, toggle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
