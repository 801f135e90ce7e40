package app.guide

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.synolix.nnland.ui.guide.GuideActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class GuideLifecycleLauncher(
    val activity: GuideActivity
) {
    operator fun invoke(): Job {
        return activity.lifecycleScope.launch {
            // whenStarted runs the block only while the activity is at least STARTED and suspends
            // it below that, so events wait while the activity is stopped.
            activity.whenStarted {
                // The event flow never completes, so this collects for as long as the block runs.
                activity.viewModel.catchUp.events.collect { event ->
                    activity.handleCatchUpEvent(event)
                }
            }
        }
    }
}
