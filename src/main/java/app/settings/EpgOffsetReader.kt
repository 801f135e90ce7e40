/*
 * Returns the saved EPG offset in minutes, or 0 if it is unset or non-numeric.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

suspend fun SettingsActivity.epgOffsetReader(): Int {
    return getPrefs().getSetting("settings.epg_offset_min")?.toIntOrNull() ?: 0
}
