/*
 * Runs an EpgCollector while the activity is at least STARTED, cancelling it on stop and
 * restarting on start.
 */
package app.livetv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity

class EpgLifecycleStarter(private val activity: PlayStreamEpgActivity) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EpgCollector(activity).collect()
        }
    }
}
