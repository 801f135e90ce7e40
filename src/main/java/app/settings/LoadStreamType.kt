/*
 * Returns the stored stream type, or "auto" when nothing is stored.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

class LoadStreamType(private val activity: SettingsActivity) {
    suspend operator fun invoke(): String {
        return activity.prefs.getSetting("settings.stream_type") ?: "auto"
    }
}
