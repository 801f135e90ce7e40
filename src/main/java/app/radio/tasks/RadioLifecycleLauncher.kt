package app.radio.tasks

import androidx.lifecycle.whenStarted
import com.synolix.nnland.ui.radio.RadioActivity

/**
 * [RadioActivity.launchRadioLifecycle] — collect the radio state.
 *
 * [whenStarted] runs the block only while the Activity is at least STARTED.
 */
internal suspend fun RadioActivity.launchRadioLifecycle() {
    // Returns only when collection ends or the lifecycle is destroyed, which cancels the block.
    whenStarted {
        // Observe state only while the Activity is started
        collectRadioState()
    }
}
