/*
 * Shows a single-choice dialog for one player setting, preselecting the stored value (or
 * defaultValue) by its index in values, so labels must align with values by index.
 */
package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity
import app.ui.common.DialogHelper

internal suspend fun playerSettingsDialogCoroutine(
    activity: PlayerSettingsActivity,
    key: String,
    defaultValue: String,
    titleRes: Int,
    labels: Array<String>,
    values: Array<String>,
) {
    var current = activity.prefs.getSetting(key)
    if (current == null) current = defaultValue
    var idx = values.indexOf(current)
    // A stored value not found in values preselects the first entry.
    if (idx < 0) idx = 0
    DialogHelper.showChoiceDialog(
            activity,
            activity.getString(titleRes),
            labels.toList(),
            idx,
            FilterLambda(activity, key, values))
}
