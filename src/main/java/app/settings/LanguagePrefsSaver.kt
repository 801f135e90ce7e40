package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

/**
 * Two independent writes; languageSaveTask calls this on Dispatchers.IO.
 */
suspend fun SettingsActivity.languagePrefsSaver(audioLang: String, subLang: String) {
    prefs.putSetting("player.audio_lang", audioLang)
    prefs.putSetting("player.sub_lang", subLang)
}
