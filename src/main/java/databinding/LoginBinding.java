/*
 * Binds layout activity_login to its views, among them seven shape views, the login form, a panel
 * list and a progress bar. It passes the initial-focus frame to the constructor of the
 * app.databinding.LoginBinding superclass. Instances come only from bind, since the constructor is
 * private. Both inflate overloads inflate the layout, add it to the parent if asked, then delegate
 * to bind. bind requires every one of the nineteen child views and casts the root to
 * ConstraintLayout; a missing view raises a NullPointerException that names the first id not
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_login, written as the binding generator would. */
public final class LoginBinding extends app.databinding.LoginBinding implements ViewBinding {
    /**
     * The same object getRoot returns. bind casts the inflated root before storing it here, so a
     * layout whose root is not a ConstraintLayout fails with ClassCastException.
     */
    public final ConstraintLayout root;
    public final View backgroundBlob;
    public final TextView description;
    public final LinearLayout formContainer;
    /**
     * Held both here and by the superclass, which receives it in the constructor before any field
     * is set.
     */
    public final FrameLayout initialFocusView;
    public final MaterialButton loginButton;
    public final RecyclerView panelList;
    public final MaterialButton panelsButton;
    public final EditText passwordInput;
    public final ProgressBar progress;
    /**
     * shape1 to shape7 map to ids shape_1 to shape_7, and bind checks them in numeric order.
     */
    public final View shape1;
    public final View shape2;
    public final View shape3;
    public final View shape4;
    public final View shape5;
    public final View shape6;
    public final View shape7;
    public final View sparkle;
    public final MaterialButton tvButton;
    public final EditText usernameInput;

    /**
     * Private, so instances are created only by bind after every view has been found.
     * super(initialFocusView) runs first because Java requires the superclass constructor call
     * before any field assignment.
     */
    private LoginBinding(ConstraintLayout root, View backgroundBlob, TextView description, LinearLayout formContainer, FrameLayout initialFocusView, MaterialButton loginButton, RecyclerView panelList, MaterialButton panelsButton, EditText passwordInput, ProgressBar progress, View shape1, View shape2, View shape3, View shape4, View shape5, View shape6, View shape7, View sparkle, MaterialButton tvButton, EditText usernameInput) {
        super(initialFocusView);
        this.root = root;
        this.backgroundBlob = backgroundBlob;
        this.description = description;
        this.formContainer = formContainer;
        this.initialFocusView = initialFocusView;
        this.loginButton = loginButton;
        this.panelList = panelList;
        this.panelsButton = panelsButton;
        this.passwordInput = passwordInput;
        this.progress = progress;
        this.shape1 = shape1;
        this.shape2 = shape2;
        this.shape3 = shape3;
        this.shape4 = shape4;
        this.shape5 = shape5;
        this.shape6 = shape6;
        this.shape7 = shape7;
        this.sparkle = sparkle;
        this.tvButton = tvButton;
        this.usernameInput = usernameInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attaching is asked for, addView does it after
        // inflation, so parent must be non-null.
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LoginBinding bind(View rootView) {
        int id = 0;
        // id starts at 0 but is overwritten before the first lookup, so the exception message
        // always names a real resource id from the sequence below.
        missingId: {
            // Lookups follow the field order, alphabetical by id, from background_blob to
            // username_input. The first null breaks out, so once one view is missing the later
            // views are never searched.
            id = R.id.background_blob;
            View backgroundBlob = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlob == null) break missingId;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.form_container;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) break missingId;
            id = R.id.initial_focus_view;
            // initialFocusView must be a FrameLayout; if it is absent, binding stops before the
            // superclass ever sees it.
            FrameLayout initialFocusView = ViewBindings.findChildViewById(rootView, id);
            if (initialFocusView == null) break missingId;
            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) break missingId;
            id = R.id.panel_list;
            RecyclerView panelList = ViewBindings.findChildViewById(rootView, id);
            if (panelList == null) break missingId;
            id = R.id.panels_button;
            MaterialButton panelsButton = ViewBindings.findChildViewById(rootView, id);
            if (panelsButton == null) break missingId;
            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.shape_1;
            View shape1 = ViewBindings.findChildViewById(rootView, id);
            if (shape1 == null) break missingId;
            id = R.id.shape_2;
            View shape2 = ViewBindings.findChildViewById(rootView, id);
            if (shape2 == null) break missingId;
            id = R.id.shape_3;
            View shape3 = ViewBindings.findChildViewById(rootView, id);
            if (shape3 == null) break missingId;
            id = R.id.shape_4;
            View shape4 = ViewBindings.findChildViewById(rootView, id);
            if (shape4 == null) break missingId;
            id = R.id.shape_5;
            View shape5 = ViewBindings.findChildViewById(rootView, id);
            if (shape5 == null) break missingId;
            id = R.id.shape_6;
            View shape6 = ViewBindings.findChildViewById(rootView, id);
            if (shape6 == null) break missingId;
            id = R.id.shape_7;
            View shape7 = ViewBindings.findChildViewById(rootView, id);
            if (shape7 == null) break missingId;
            id = R.id.sparkle;
            View sparkle = ViewBindings.findChildViewById(rootView, id);
            if (sparkle == null) break missingId;
            id = R.id.tv_button;
            MaterialButton tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) break missingId;
            id = R.id.username_input;
            EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) break missingId;
            // Reached only when all nineteen lookups succeeded, so every field of the result is
            // non-null.
            return new LoginBinding((ConstraintLayout) rootView, backgroundBlob, description, formContainer, initialFocusView, loginButton, panelList, panelsButton, passwordInput, progress, shape1, shape2, shape3, shape4, shape5, shape6, shape7, sparkle, tvButton, usernameInput);
        }
        // getResourceName turns the failing id into its full resource name, of the form
        // package:id/sparkle when the sparkle view is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
