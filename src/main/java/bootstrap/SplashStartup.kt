package bootstrap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.bootstrap.toSplashState
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * The splash screen's start-up block (run in its lifecycleScope): while the screen is started, each
 * bootstrap state goes to the splash renderer (CatchUpEventHandler kind 10), which shows the loader,
 * navigates once ready, or opens the error dialog.
 */
fun SplashStartup(activity: SplashActivity): suspend CoroutineScope.() -> Unit = {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.state.map { it.toSplashState() }.collect(CatchUpEventHandler(activity, 10))
    }
}
