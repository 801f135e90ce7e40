package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

/** ShowPlayerDialog's load step: fills [values] with each row's current engine (see prefsCollector). */
class PrefsCollector(
    private val activity: SettingsActivity,
    private val values: HashMap<String, String>,
    private val items: List<SettingsRow>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        activity.prefsCollector(items, values as HashMap<String, String?>)
    }
}
