package app.radio.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.radio.RadioActivity

/**
 * [RadioActivity.launchRadioLifecycle] — collect the radio state.
 *
 * The block runs only while the Activity is at least STARTED.
 */
internal suspend fun RadioActivity.launchRadioLifecycle() {
    // Returns only when collection ends or the lifecycle is destroyed, which cancels the block.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Observe state only while the Activity is started
        collectRadioState()
    }
}
