package app.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.login.LoginActivity;
import com.synolix.nnland.ui.pairing.TVPairingActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click actions of the login screen: 0 submits the login, 1 opens the sign-up URL, any other value opens TV pairing.
 */
public final class LoginClickListener implements View.OnClickListener {
        public final int action;
        public final LoginActivity activity;

        public LoginClickListener(LoginActivity activity, int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override
        public final void onClick(View it) {
            switch (action) {
                
                case 0: {
                    int finalDialogStyle = LoginActivity.DEFAULT_MODE;
                    // Same entry point as the keyboard's done action.
                    activity.submitLogin();
                    return;
                }
                case 1: {
                    int finalDialogStyle = LoginActivity.DEFAULT_MODE;
                    // Reads the current sign-up URL from the view-model state.
                    String url = activity.getViewModel().state.getValue().signupUrl;
                    if (url != null) {
                        url = StringsKt.trim((CharSequence) url).toString();
                    } else {
                        url = null;
                    }
                    // A missing URL is treated like an empty one, so the click does nothing.
                    if (url == null) {
                        url = "";
                    }
                    
                    if (url.length() == 0) return;
                    
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        url = "https://" + url;
                    }
                    
                    Object t;
                    // Failures are caught instead of propagating, such as when no app handles the
                    // URL.
                    try {
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the browser opens in its own
                        // task.
                        Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456);
                        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");
                        activity.startActivity(addFlags);
                        t = Unit.INSTANCE;
                    } catch (Throwable th) {
                        t = ResultKt.createFailure(th);
                    }
                    
                    Throwable failure = t instanceof Result.Failure ? ((Result.Failure) t).exception : null;
                    // On failure, an alert with the registration_url_open_failed text and an OK
                    // button is shown.
                    if (failure != null) {
                        new AlertDialog.Builder(activity)
                                .setMessage(R.string.registration_url_open_failed)
                                .setPositiveButton(R.string.ok, null).show();
                    }
                        return;
                    }
                default: {
                    int finalDialogStyle = LoginActivity.DEFAULT_MODE;
                    // Any action other than 0 or 1 opens TV pairing.
                    Intent pairIntent = new Intent(activity, TVPairingActivity.class);
                    activity.startActivity(pairIntent);
                        break;
                    }
            }
        }
    }
