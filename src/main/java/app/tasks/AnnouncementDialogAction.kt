/*
 * Shows a one-off announcement dialog on the home screen. Its only button launches
 * WriteAckedTextAction in the given lifecycle scope with the settings store and the same text.
 */
package app.tasks

import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlinx.coroutines.launch
import settings.SettingsStore

/** Shows the pending announcement [text]; OK stores it as acknowledged, so it shows only once. */
class AnnouncementDialogAction(
    private val activity: CategoriesActivity,
    private val text: String,
    private val scope: LifecycleCoroutineScope,
    private val prefs: SettingsStore,
) {
    operator fun invoke() {
        // The dialog cannot be cancelled, so it closes only through OK, the single path that
        // records the acknowledgement.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.announcement_title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> scope.launch { WriteAckedTextAction(prefs, text)() } }
            .show()
    }
}
