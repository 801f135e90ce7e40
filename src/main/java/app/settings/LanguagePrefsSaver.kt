/*
 * Writes the preferred audio and subtitle language codes to their player settings keys, audio
 * first.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity

suspend fun SettingsActivity.languagePrefsSaver(audioLang: String, subLang: String) {
    getPrefs().putSetting("player.audio_lang", audioLang)
    getPrefs().putSetting("player.sub_lang", subLang)
}
