/*
 * Saves the chosen value on the IO dispatcher, then refreshes the activity's buttons back in the
 * caller's context.
 */
package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playerSettingsLoadCoroutine(
    activity: PlayerSettingsActivity,
    key: String,
    values: Array<String>,
    index: Int,
) {
    withContext(Dispatchers.IO) { playerSettingsSaveCoroutine(activity, key, values, index) }
    activity.updateButtons()
}
