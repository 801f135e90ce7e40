package app.databinding;

import android.view.View;

/**
 * The login screen's binding as its deferred focus step (LoginRunnable) names it: the view that
 * takes the first focus. databinding.LoginBinding is this binding.
 */
public abstract class LoginBinding {
    public final View initialFocusView;

    protected LoginBinding(View initialFocusView) {
        this.initialFocusView = initialFocusView;
    }
}
