/*
 * Reads each player preference, using a default when it is unset, and shows it on its row: choice
 * settings become a localized label on a value tile, boolean settings a switch state. Reading and
 * binding run one row after another on the caller's context.
 */
package app.settings

import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.PlayerSettingsActivity

class PlayerSettingsLoader(private val settingsActivity: PlayerSettingsActivity) {

    suspend fun load() {
        // Hardware Acceleration
        val hwAccel = settingsActivity.getPrefs().getSetting("player.hw_accel") ?: "auto"
        val hwAccelRow = settingsActivity.binding.hwAccelRow
        val hwAccelTile = hwAccelRow.root
        // Only "on" and "off" have their own labels; the unset default and any unknown value show
        // the auto label.
        PlayerSettingsActivity.bindValueTile(
            settingsActivity, hwAccelTile,
            settingsActivity.getString(when (hwAccel) {
                "on" -> R.string.player_option_on
                "off" -> R.string.player_option_off
                else -> R.string.player_option_auto
            })
        )

        // Buffer Size
        val bufferSize = settingsActivity.getPrefs().getSetting("player.buffer_size") ?: "medium"
        val bufferRow = settingsActivity.binding.bufferRow
        val bufferTile = bufferRow.root
        // The unset default is "medium", but any unrecognized value, like "low", falls to the else
        // branch and shows the low label.
        PlayerSettingsActivity.bindValueTile(
            settingsActivity, bufferTile,
            settingsActivity.getString(when (bufferSize) {
                "medium" -> R.string.player_option_buffer_medium
                "high" -> R.string.player_option_buffer_high
                else -> R.string.player_option_buffer_low
            })
        )

        // Default Audio Language
        val audioLang = settingsActivity.getPrefs().getSetting("player.audio_lang") ?: "auto"
        val audioRow = settingsActivity.binding.audioRow
        val audioTile = audioRow.root
        // Audio and subtitle codes are turned into labels by getOptionLabel rather than a fixed
        // mapping; unset audio is "auto", unset subtitles "off".
        PlayerSettingsActivity.bindValueTile(
            settingsActivity, audioTile,
            PlayerSettingsActivity.getOptionLabel(settingsActivity, audioLang)
        )

        // Default Subtitle Language
        val subLang = settingsActivity.getPrefs().getSetting("player.sub_lang") ?: "off"
        val subRow = settingsActivity.binding.subRow
        val subTile = subRow.root
        PlayerSettingsActivity.bindValueTile(
            settingsActivity, subTile,
            PlayerSettingsActivity.getOptionLabel(settingsActivity, subLang)
        )

        // Autoplay Next
        val autoplaySwitchTile = settingsActivity.binding.autoplayRow.root
        // Only the exact string "true" turns a switch on, so a stored "TRUE" reads as off;
        // autoplay defaults to on when unset.
        val autoplayNext = (settingsActivity.getPrefs().getSetting("player.autoplay_next") ?: "true") == "true"
        PlayerSettingsActivity.bindSwitchTile(settingsActivity, autoplaySwitchTile, autoplayNext)

        // PiP Mode
        val pipSwitchTile = settingsActivity.binding.pipRow.root
        // Picture-in-picture and background audio default to off when unset.
        val pipEnabled = (settingsActivity.getPrefs().getSetting("player.pip_enabled") ?: "false") == "true"
        PlayerSettingsActivity.bindSwitchTile(settingsActivity, pipSwitchTile, pipEnabled)

        // Background Audio Play
        val bgAudioSwitchTile = settingsActivity.binding.backgroundRow.root
        val bgAudio = (settingsActivity.getPrefs().getSetting("player.background_audio") ?: "false") == "true"
        PlayerSettingsActivity.bindSwitchTile(settingsActivity, bgAudioSwitchTile, bgAudio)
    }
}
