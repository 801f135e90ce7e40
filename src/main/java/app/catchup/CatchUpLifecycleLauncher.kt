package app.catchup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.catchup.CatchUpActivity

class CatchUpLifecycleLauncher(private val activity: CatchUpActivity) {

    suspend fun launch() {
        // Collection runs while the activity is started.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CatchUpCollector(activity).collect()
        }
    }
}
