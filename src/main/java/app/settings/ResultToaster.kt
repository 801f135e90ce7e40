/*
 * Runs loadResult on the IO dispatcher and shows the settings_cache_cleared toast only after it
 * returns; if it throws, no toast appears.
 */
package app.settings

import android.widget.Toast
import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultToaster(private val activity: SettingsActivity) {

    suspend fun show() {
        withContext(Dispatchers.IO) { loadResult(activity) }
        Toast.makeText(activity, R.string.settings_cache_cleared, Toast.LENGTH_SHORT).show()
    }
}
