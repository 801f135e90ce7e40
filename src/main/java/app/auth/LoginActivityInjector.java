/*
 * Declares an empty Hilt entry point, installed in the activity component and tied to
 * LoginActivity.
 */
package app.auth;

import com.synolix.nnland.ui.login.LoginActivity;

@dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = LoginActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginActivityInjector {
}
