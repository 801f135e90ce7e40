/*
 * Launches a coroutine in the activity's lifecycle scope that writes the formatted current time to
 * the clock view every 30 seconds, until that scope or the returned Job is cancelled.
 */
package app.guide

import com.synolix.nnland.ui.guide.GuideActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

data class ClockUpdater(
    val activity: GuideActivity,
    val timeFormat: SimpleDateFormat
) {
    operator fun invoke(): Job {
        return activity.lifecycleScope.launch {
            while (true) {
                activity.binding.clock.text = timeFormat.format(Date())
                delay(30_000)
            }
        }
    }
}
