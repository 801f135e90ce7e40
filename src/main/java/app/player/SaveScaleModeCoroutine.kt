/*
 * Persists the current scale mode as text in the player settings.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.saveScaleMode() {
    prefs.putSetting("player.scale_mode", scaleMode.toString())
}
