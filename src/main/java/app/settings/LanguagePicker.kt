/*
 * Opens a choice dialog of languages with the saved code preselected ("system" when unset). An
 * unknown code selects the first entry through coerceAtLeast(0). The label and code arrays must be
 * index-aligned.
 */
package app.settings

import app.browse.ChannelListCallback
import app.ui.common.DialogHelper
import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity

suspend fun SettingsActivity.languagePicker(languageCodes: Array<String>, languageLabels: Array<String>) {
    val current = getPrefs().getSetting("settings.language") ?: "system"
    DialogHelper.showChoiceDialog(
        this, getString(R.string.settings_row_label_language),
        languageLabels.toList(), languageCodes.indexOf(current).coerceAtLeast(0),
        ChannelListCallback(this, languageCodes, 6)
    )
}
