/*
 * Callable that returns one value derived from the PlayerActivity, chosen by the kind fixed at
 * construction. Some kinds create new objects on each call, some read intent extras, and one sends
 * input instead of reading anything.
 */
package app.player

import android.media.AudioManager
import app.catalog.EdgeSwipeDetector
import com.synolix.nnland.ui.player.PlayerActivity

class PlayerValueProvider(
    private val activity: PlayerActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> EdgeSwipeDetector(activity)
        1 -> AutoHideController(activity.binding.overlayButton)
        // A missing extra yields an empty string here, while kind 3 can return null.
        2 -> activity.intent.getStringExtra("kind").orEmpty()
        3 -> activity.intent.getStringExtra("container_ext")
        4 -> activity.intent.getBooleanExtra("is_radio", false)
        // Sends a full back press, down then up, and returns Unit.
        5 -> {
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            Unit
        }
        // True when the UI mode is television or the device declares the leanback feature; with no
        // UiModeManager only the feature check counts.
        6 -> {
            val uiModeManager = activity.getSystemService(android.content.Context.UI_MODE_SERVICE) as? android.app.UiModeManager
            (uiModeManager?.currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) ||
                activity.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)
        }
        else -> activity.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager
    }
}
