/*
 * Supplies one of LoginActivity's view-model lookup parts on demand, as a no-argument Kotlin
 * function: the view-model store, the default factory or the default creation extras.
 */
package app.auth;

import com.synolix.nnland.ui.login.LoginActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies one of the activity's view-model dependencies, chosen by {@code kind}.
 */
public final class LoginActivityProvider extends Lambda implements Function0 {
        public final int kind;
        public final LoginActivity activity;

        public LoginActivityProvider(LoginActivity activity, int kind) {
            // Arity 0 marks this Lambda as taking no arguments, which matches Function0.
            super(0);
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            switch (kind) {
                case 0:
                    return activity.getViewModelStore();
                case 1:
                    return activity.getDefaultViewModelProviderFactory();
                // Every kind other than 0 and 1 lands here, so 2 and -1 both give the creation
                // extras.
                default:
                    return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
