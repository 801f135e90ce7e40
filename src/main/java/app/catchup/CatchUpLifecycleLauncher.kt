/*
 * Runs the catch-up state collection inside the block passed to the activity's h extension.
 */
package app.catchup

import androidx.lifecycle.h
import com.synolix.nnland.ui.catchup.CatchUpActivity

class CatchUpLifecycleLauncher(private val activity: CatchUpActivity) {

    suspend fun launch() {
        activity.h {
            CatchUpCollector(activity).collect()
        }
    }
}
