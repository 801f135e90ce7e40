package app.livetv

import android.view.View
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity

/**
 * Each non-null nowPlaying state shows the overlay and posts its own hide timer. Earlier timers
 * are cancelled first.
 */
class EpgCollector(private val activity: PlayStreamEpgActivity) {
    private var hideRunnable: Runnable? = null

    suspend fun collect() {
        activity.viewModel().uiState.collect { state ->
            if (state.nowPlaying != null) {
                activity.showEpgOverlay(state.nowPlaying)
                // Schedule auto-hide after 10 seconds for EPG info display
                hideRunnable?.let { activity.handler.removeCallbacks(it) }
                activity.handler.postDelayed(
                    Runnable {
                        // Checked when the timer fires, so the overlay stays up if controls are
                        // showing then.
                        if (!activity.controlsVisible) {
                            activity.binding.epgInfoOverlay.visibility = View.GONE
                        }
                    }.also { hideRunnable = it },
                    10000,
                )
            }
        }
    }
}
