/*
 * Every 500 ms, applies a pending seek, refreshes the play/pause icon and copies the controller's
 * position and duration into the progress bar and time labels. Watch progress is saved every 20
 * ticks, about every 10 s.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun PlayerActivity.updateProgress() {
    var saveCounter = 0
    // Also keeps looping when the context has no Job.
    while (coroutineContext[Job]?.isActive != false) {
        PlayerActivity.applyPendingSeek(this)
        // Persist watch progress every 20 ticks
        if (++saveCounter >= 20) { saveCounter = 0; saveWatchProgress() }
        updatePlayPauseIcon()
        // Skipped while the user drags, so the bar is not pulled back under their finger.
        if (!isUserSeeking) {
            val controller = playerController
            if (controller != null) {
                val duration = controller.duration
                val position = controller.position
                if (duration > 0) {
                    startTime = duration
                    // A position of 0 leaves the last stored timestamp in place.
                    if (position > 0) lastTimestamp = position
                    // Progress is in thousandths: 30 s of 120 s gives 250.
                    val progress = ((position.toFloat() / duration.toFloat()) * 1000f).toInt()
                    binding.progressBar.progress = progress.coerceIn(0, 1000)
                    binding.positionText.text = PlayerActivity.formatTime(position)
                    binding.durationText.text = PlayerActivity.formatTime(duration)
                }
            }
        }
        delay(500)
    }
}
