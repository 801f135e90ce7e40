/*
 * While the login activity is at least started, collects its view model's uiState into a
 * CatchUpEventHandler.
 */
package app.auth

import androidx.lifecycle.whenStarted
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.login.LoginActivity

suspend fun loginLifecycleLauncher(activity: LoginActivity) {
    activity.whenStarted {
        val viewModel = activity.getViewModel()
        
        viewModel.uiState.collect(CatchUpEventHandler(activity, 5))
    }
}
