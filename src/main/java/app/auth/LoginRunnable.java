/*
 * Runs one deferred action on the login screen, chosen by the action code given at construction.
 * Code 0 moves focus to the first input through the activity's view binding. Every other code
 * builds a confirmation dialog from string resources and shows it through DialogHelper, with no
 * listener on its button.
 */
package app.auth;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.login.LoginActivity;

import app.databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.common.DialogHelper;

/**
 * Deferred actions of the login screen: 0 focuses the first input, any other value shows a message dialog.
 */
public final class LoginRunnable implements Runnable {
        public final int action;
        public final LoginActivity activity;

        public LoginRunnable(LoginActivity activity, int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override
        public final void run() {
            switch (action) {
                case 0: {
                    LoginBinding lbFocus = activity.binding;
                    // A binding that is still null throws the uninitialized-property exception, so
                    // the throw null after it is never reached.
                    if (lbFocus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    lbFocus.initialFocusView.requestFocus();
                        
                    break;
                }
                default: {
                    String title = activity.getString(R.string.registration_confirm_title);
                    String message = activity.getString(R.string.registration_confirm_message);
                    // Only the message and the OK label are null-checked; the title is passed on
                    // unchecked.
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String positiveLabel = activity.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(positiveLabel, "getString(...)");
                    DialogHelper.showMessageDialog(activity, title, message, positiveLabel, null);
                        break;
                    }
            }
        }
    }
