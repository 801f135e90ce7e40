/*
 * Shows the restart prompt for an already downloaded in-app update over a CategoriesActivity:
 * confirming calls completeUpdate on the given AppUpdateManager, while closing only dismisses the
 * dialog.
 */
package app.categories

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity

object CategoriesActivityHelper {
    /** A downloaded in-app update: asks the user, then installs it (the app restarts). */
    @JvmStatic
    fun handleState(activity: CategoriesActivity, manager: AppUpdateManager) {
        // A finishing activity can no longer host a dialog, so the prompt is skipped and nothing
        // is installed here.
        if (activity.isFinishing) return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.update_ready_title)
            .setMessage(R.string.update_ready_message)
            .setPositiveButton(R.string.update_restart) { _, _ -> manager.completeUpdate() }
            .setNegativeButton(R.string.close, null)
            .show()
    }
}
