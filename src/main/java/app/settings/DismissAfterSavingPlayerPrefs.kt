/*
 * Runs SavePlayerPrefs on Dispatchers.IO and dismisses the dialog only once that save has
 * returned. If saving throws, the exception propagates and the dialog stays open.
 */
package app.settings

import android.app.AlertDialog
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DismissAfterSavingPlayerPrefs(private val dialog: AlertDialog, private val items: List<SettingsRow>, private val activity: SettingsActivity, private val values: HashMap<String, String>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SavePlayerPrefs(activity, values, items).invoke()
        }
        dialog.dismiss()
    }
}
