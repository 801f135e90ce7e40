/*
 * Stores the language code verbatim under "settings.language", including the "system" marker.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

class LanguageSaver(private val activity: SettingsActivity, private val languageCode: String) {

    suspend fun save() {
        activity.getPrefs().putSetting("settings.language", languageCode)
    }
}
