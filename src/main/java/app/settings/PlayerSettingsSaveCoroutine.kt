/*
 * Stores values[index] under key; an index outside values throws.
 */
package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity

internal suspend fun playerSettingsSaveCoroutine(
    activity: PlayerSettingsActivity,
    key: String,
    values: Array<String>,
    index: Int,
) {
    activity.prefs.putSetting(key, values[index])
}
