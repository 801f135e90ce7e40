/*
 * Binds layout activity_parental_control: a back button, tabs, a PIN status text with set and
 * clear buttons, an emptyView text and a category RecyclerView. The inflate overloads create the
 * layout and delegate to bind. bind requires all seven children, casts the root to LinearLayout
 * and builds the instance through the private constructor. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_parental_control, written as the binding generator would. */
public final class ParentalControlBinding implements ViewBinding {
    /**
     * Private, unlike the public child fields; callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final TabLayout tabs;
    public final TextView pinStatus;
    public final MaterialButton setPinButton;
    public final MaterialButton clearPinButton;
    public final TextView emptyView;
    public final RecyclerView categoryList;

    private ParentalControlBinding(LinearLayout rootView, ImageButton btnBack, TabLayout tabs, TextView pinStatus, MaterialButton setPinButton, MaterialButton clearPinButton, TextView emptyView, RecyclerView categoryList) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tabs = tabs;
        this.pinStatus = pinStatus;
        this.setPinButton = setPinButton;
        this.clearPinButton = clearPinButton;
        this.emptyView = emptyView;
        this.categoryList = categoryList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ParentalControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ParentalControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout parameters during inflation. It gets the
        // view through addView only if attachToParent is true, so a true flag with a null parent
        // throws.
        View root = inflater.inflate(R.layout.activity_parental_control, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ParentalControlBinding bind(View rootView) {
        int id;
        // Ids here are camelCase and match the field names one to one. They are checked in field
        // order, btnBack first and categoryList last.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;
            id = R.id.pinStatus;
            TextView pinStatus = ViewBindings.findChildViewById(rootView, id);
            if (pinStatus == null) break missingId;
            id = R.id.setPinButton;
            MaterialButton setPinButton = ViewBindings.findChildViewById(rootView, id);
            if (setPinButton == null) break missingId;
            id = R.id.clearPinButton;
            MaterialButton clearPinButton = ViewBindings.findChildViewById(rootView, id);
            if (clearPinButton == null) break missingId;
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.categoryList;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) break missingId;
            // Every child has been found by this point. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new ParentalControlBinding((LinearLayout) rootView, btnBack, tabs, pinStatus, setPinButton, clearPinButton, emptyView, categoryList);
        }
        // id holds the lookup that failed, since each assignment comes just before its check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
