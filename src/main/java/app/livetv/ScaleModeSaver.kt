/*
 * Persists the activity's scale mode as a string, which PlayerSetupCoroutine parses back and
 * clamps to 0..3.
 */
package app.livetv

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity

class ScaleModeSaver(private val activity: PlayStreamEpgActivity) {
    suspend fun save() {
        activity.settingsStore.putSetting("player.scale_mode", activity.scaleMode.toString())
    }
}
