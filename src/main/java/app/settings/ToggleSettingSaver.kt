/*
 * Writes the opposite of enabled as "true" or "false", so passing the current value flips the
 * stored setting.
 */
package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity

class ToggleSettingSaver(
    private val activity: PlayerSettingsActivity,
    private val key: String,
    private val enabled: Boolean
) {

    suspend fun save() {
        activity.getPrefs().putSetting(key, (!enabled).toString())
    }
}
