/*
 * Handles the login screen's button clicks, with one listener per action code fixed at
 * construction. The sign-up path reads the sign-up URL from the view model's current state, trims
 * it to a usable form and launches a browser view intent. A failed launch is caught as a Kotlin
 * Result failure and reported in an alert dialog instead of escaping the click handler.
 */
package app.auth;

import O4.i;
import kotlin.text.StringsKt;

import S4.y_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.login.LoginActivity;
import com.synolix.nnland.ui.pairing.TVPairingActivity;

import kotlin.ResultKt;

import h.d_2;
import h.h_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l3.k_2;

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
                    activity.submitLogin();
                    return;
                }
                case 1: {
                    String url = activity.getViewModel().state.getValue().signupUrl;
                    if (url != null) {
                        // A missing URL stays null here and becomes the empty string below, so
                        // later steps never see null.
                        url = i.S0(url).toString();
                    } else {
                        url = null;
                    }
                    if (url == null) {
                        url = "";
                    }
                    
                    // An empty URL means there is no sign-up link, so the click does nothing.
                    if (url.length() == 0) return;
                    
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        url = "https://" + url;
                    }
                    
                    Object t;
                    try {
                        // The browser opens in its own
                        // task.
                        Intent addFlags = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");
                        activity.startActivity(addFlags);
                        t = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Any throwable from building or starting the intent, such as no app able
                        // to view the URL, is wrapped as a failure instead of being rethrown.
                        t = ResultKt.createFailure(th);
                    }
                    
                    // After a successful launch t is Unit; the alert is shown only when k_2.a
                    // returns a non-null throwable.
                    Throwable failure = k_2.a(t);
                    if (failure != null) {
                        h_2 builder_alert = new h_2(activity);
                        d_2 alertParams = builder_alert.a;
                        // The open-failed text is loaded through the params' context and stored in
                        // the builder's params, and the OK button gets a null listener.
                        alertParams.f = alertParams.a.getText(R.string.registration_url_open_failed);
                        builder_alert.setPositiveButton(R.string.ok, null).c();
                    }
                        return;
                    }
                // Every action code other than 0 and 1 starts TV pairing, with no intent flags, in
                // the current task.
                default: {
                    Intent pairIntent = new Intent(activity, TVPairingActivity.class);
                    activity.startActivity(pairIntent);
                        break;
                    }
            }
        }
    }
