/*
 * Stores the offset minutes as text under the key the reader parses.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

suspend fun SettingsActivity.epgOffsetSaver(offsetMinutes: Int) {
    getPrefs().putSetting("settings.epg_offset_min", offsetMinutes.toString())
}
