/*
 * Waits this screen's launch delay, then starts loading its stream URL, but only if the slot still
 * holds the same engine and the activity is not finishing.
 */
package app.multiscreen

import androidx.lifecycle.lifecycleScope
import app.player2.MediaEngine
import com.synolix.nnland.ui.multi.MultiScreenActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedScreenLaunch(
    private val activity: MultiScreenActivity,
    private val index: Int,
    private val expected: MediaEngine
) {
    suspend fun run() {
        // Each delay step is 1.5 seconds, so a stored value of 2 waits 3,000 ms.
        kotlinx.coroutines.delay(activity.launchDelays[index] * 1_500L)
        if (activity.engines[index] == expected && !activity.isFinishing) {
            activity.lifecycleScope.launch { StreamUrlLoader(activity, index, expected).run() }
        }
    }
}
