/*
 * Calls clear on the activity's settings store and suspends until that call returns.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

internal suspend fun SettingsActivity.clearSettings() {
    settingsStore().clear()
}
