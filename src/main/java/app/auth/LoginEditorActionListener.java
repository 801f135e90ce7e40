/*
 * Submits the login from the keyboard's done action and returns true to consume it; every other
 * action returns false, which leaves it to the view's default handling.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import com.synolix.nnland.ui.login.LoginActivity;

/**
 * Submits the login when the keyboard's done action (6) is pressed.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
        public final LoginActivity activity;

        public LoginEditorActionListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId != 6) return false;
            activity.submitLogin();
            return true;
        }
    }
