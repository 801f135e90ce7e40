/*
 * Saves the language choices on the IO dispatcher. It then shows a short confirmation toast after
 * returning to the caller's context.
 */
package app.settings

import android.widget.Toast
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsActivity.languageSaveTask(audioLang: String, subLang: String) {
    withContext(Dispatchers.IO) { languagePrefsSaver(audioLang, subLang) }
    Toast.makeText(this, com.synolix.nnland.R.string.settings_preferred_saved, Toast.LENGTH_SHORT).show()
}
