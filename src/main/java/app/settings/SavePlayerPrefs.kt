/*
 * Writes each row's value under its key, then copies the "player.live" value into
 * "player.preferred".
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

class SavePlayerPrefs(private val activity: SettingsActivity, private val values: HashMap<String, String>, private val items: List<SettingsRow>) {
    suspend operator fun invoke() {
        for (setting in items) {
            // Every row key must be present in values, or !! throws and the remaining writes are
            // skipped.
            activity.prefs.putSetting(setting.key, values[setting.key]!!)
        }
        activity.prefs.putSetting("player.preferred", values["player.live"]!!)
    }
}
