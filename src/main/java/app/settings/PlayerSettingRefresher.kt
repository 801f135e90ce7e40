/*
 * Reads a boolean preference and hands it to ToggleSettingSaver, which stores its negation, so
 * each call flips the setting before the screen refreshes.
 */
package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerSettingRefresher(
    private val activity: PlayerSettingsActivity,
    private val key: String,
    private val defaultValue: Boolean
) {

    suspend fun refresh() {
        val raw = activity.getPrefs().getSetting(key) ?: defaultValue.toString()
        // A missing or unparseable value falls back to defaultValue.
        val value = when (raw) {
            "true" -> true
            "false" -> false
            else -> null
        } ?: defaultValue
        withContext(Dispatchers.IO) { ToggleSettingSaver(activity, key, value).save() }
        activity.refreshState()
    }
}
