/*
 * While the login activity is at least started, collects its view model's state into a
 * LoginRenderer.
 */
package app.auth

import androidx.lifecycle.whenStarted
import com.synolix.nnland.ui.login.LoginActivity

suspend fun loginLifecycleLauncher(activity: LoginActivity) {
    activity.whenStarted {
        val viewModel = activity.viewModel
        
        viewModel.state.collect(LoginRenderer(activity))
    }
}
