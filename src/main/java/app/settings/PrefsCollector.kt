/*
 * Fills sourceMap with the preferred player for each row, keyed by row.key, and overwrites any
 * existing entry with that key.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

suspend fun SettingsActivity.prefsCollector(prefKeys: List<SettingsRow>, sourceMap: HashMap<String, String?>) {
    prefKeys.forEach { row ->
        sourceMap[row.key] = getPrefs().getPreferredPlayer(row.key, row.srvKey)
    }
}
