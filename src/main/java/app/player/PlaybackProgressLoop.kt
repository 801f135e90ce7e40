/*
 * Polls playback every 500 ms and drives the up-next countdown near the end of the current item.
 * When 15.5 s or less remain and focus is not locked, it shows the panel once and updates the
 * seconds left and the progress bar. At 600 ms or less it plays the next playlist item and stops.
 * If more than 15.5 s remain while the panel is open, as after a seek back, it hides the panel.
 */
package app.player

import com.synolix.nnland.R
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class PlaybackProgressLoop(private val activity: PlayerActivity) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // The loop continues while the scope's Job is active; if the context has no Job, the check
        // is null and the loop keeps going.
        while (coroutineScope.coroutineContext[Job]?.isActive != false) {
            val ctrl = activity.playerController
            val dur = ctrl?.getDuration() ?: 0L
            if (ctrl != null && dur > 0) {
                val remaining = dur - ctrl.getPosition()
                if (!activity.isFocusLocked && remaining >= 0 && remaining < 15501) {
                    // Show the up-next countdown panel once
                    if (!activity.sidePanelOpen) {
                        val nextName = activity.playlistNames.getOrNull(activity.playlistIndex + 1) ?: ""
                        activity.binding.nextTitleText.setText(nextName)
                        activity.binding.nextCountdownProgress.progress = 0
                        activity.binding.nextUpPanel.visibility = android.view.View.VISIBLE
                        activity.sidePanelOpen = true
                        activity.binding.playerView.post(PlayerActionRunnable(activity, 8))
                    }
                    // Tick countdown visually
                    val secsLeft = (remaining / 1000).coerceIn(0, 15).toInt()
                    activity.binding.nextCountdownText.text = activity.getString(R.string.label_playing_next_in, secsLeft)
                    activity.binding.nextCountdownProgress.progress = (15 - secsLeft)
                    // Play the next item when the countdown ends
                    if (remaining <= 600) { activity.playNextInPlaylist(); break }
                } else if (remaining > 15500 && activity.sidePanelOpen) {
                    // Hide countdown panel
                    activity.hideSidePanel(false)
                }
            }
            delay(500)
        }
    }
}
