package app.guide

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.guide.GuideActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class GuideLifecycleLauncher(
    val activity: GuideActivity
) {
    operator fun invoke(): Job {
        return activity.lifecycleScope.launch {
            // The state is drawn (CatchUpEventHandler kind 4) only while the activity is at least
            // STARTED; collection restarts with the latest state on each start.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 4))
            }
        }
    }
}
