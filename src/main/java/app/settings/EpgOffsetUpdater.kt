/*
 * Persists the EPG offset on the IO dispatcher, then applies it at once to EpgTimeParser.
 */
package app.settings

import app.catalog.EpgTimeParser
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsActivity.epgOffsetUpdater(offsetMinutes: Int) {
    withContext(Dispatchers.IO) {
        getPrefs().putSetting("settings.epg_offset_min", offsetMinutes.toString())
    }
    // For example, 90 minutes gives 5,400,000 ms; the Long literal keeps the product a Long.
    EpgTimeParser.offsetMillis = offsetMinutes * 60_000L
}
