/*
 * Two RadioActivity extensions live here: one writes a history row for a played stream, and one
 * keeps animating floating texts around the source view. recordHistory stores a "live" entry with
 * the stream id and the current time, with position and duration set to zero. animateFloatingTexts
 * adds a new TextView to binding.container on each pass, starts it on the circle around the source
 * view's center, and removes it from the container once its movement ends.
 */
package app.radio.tasks

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.radio.RadioActivity
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin

/**
 * [RadioActivity.recordHistory] — log the station play to the user history; failures are ignored.
 */
internal suspend fun RadioActivity.recordHistory(stream: LiveStream) {
    // runCatching keeps any exception from the insert away from the caller, and its result is
    // discarded.
    runCatching {
        historyDao.insert(
            UserHistory(
                type               = "live",
                streamId           = stream.streamId,
                title              = null,
                watchedPosition    = 0,
                totalDuration      = 0,
                isCompleted        = false,
                watchedAt          = System.currentTimeMillis()
            )
        )
    }
}

/**
 * [RadioActivity.animateFloatingTexts] — keeps spawning texts on a circle around the mixer
 * view; each one flies outward and is removed from the container when its animation ends.
 */
internal suspend fun RadioActivity.animateFloatingTexts(items: List<String>, colors: IntArray) {
    // The loop has no exit of its own; it stops only when the calling coroutine is cancelled,
    // which the delay at the bottom observes.
    while (true) {
        val b = binding

        // Skip until both views have been laid out
        if (b.container.width > 0 && b.source.width > 0) {
            val mixer       = b.source
            val root        = b.container
            val floatingTxt = TextView(this)

            // Pick random payload
            floatingTxt.text = items.random()
            floatingTxt.textSize = (16..30).random().toFloat()
            floatingTxt.setTextColor(colors.random())
            floatingTxt.alpha = 0f
            floatingTxt.elevation = 1f

            // Start point: random angle on the circle around the mixer center
            val cx = mixer.x + mixer.width / 2f
            val cy = mixer.y + mixer.height / 2f
            val radius = mixer.width / 2f
            // With an angle of π/2 and a radius of 50, the start point is 50 px below the center,
            // because y grows downward.
            val angle = Math.random() * Math.PI * 2
            val startX = cos(angle).toFloat() * radius + cx
            val startY = sin(angle).toFloat() * radius + cy

            root.addView(
                floatingTxt,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            floatingTxt.translationX = startX - 16f
            floatingTxt.translationY = startY - 16f

            val distance     = (140..280).random().toFloat()
            val xOffset      = cos(angle).toFloat() * distance + (-40..40).random()
            // The fixed -60f lifts every text upward; for angle 0 and distance 200, yOffset is -60
            // and xOffset is 160 to 240.
            val yOffset      = sin(angle).toFloat() * distance - 60f
            val rotationDeg  = (-25..25).random().toFloat()
            val durationMs   = (2500..3400).random().toLong()

            // The fade is started on its own, so it runs over 220 ms while the movement below uses
            // durationMs.
            floatingTxt.animate().alpha(0.85f).setDuration(220L).start()
            floatingTxt
                .animate()
                .translationXBy(xOffset)
                .translationYBy(yOffset)
                .rotation(rotationDeg)
                .setDuration(durationMs)
                .setInterpolator(DecelerateInterpolator(1.4f))
                .withEndAction { root.removeView(floatingTxt) }
                .start()
        }

        // The loop also waits here while the views are not laid out yet, so it does not spin.
        delay((360..580).random().toLong())
    }
}
