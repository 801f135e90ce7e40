/*
 * Starts an in-app update flow from CategoriesActivity. run gets an info object from b_2.P and
 * stops unless info.a is 2 and info.c is non-null. It then passes a new UpdateCompletionListener
 * to updateManager.b.a while holding the manager's lock, and stores the listener in
 * UpdateListenerHolder. Finally it launches info.c's intent sender through updateCallback. Any
 * throwable ends run quietly after LogHolder.logger.v().
 */
package app.tasks

import E1.b_2
import E1.e_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.synolix.nnland.ui.categories.CategoriesActivity
import logging.LogHolder
import update.UpdateListenerHolder

class AppUpdateLauncher(
    private val updateManager: e_2,
    private val updateCallback: ActivityResultLauncher<IntentSenderRequest>,
    private val activity: CategoriesActivity,
) {
    suspend fun run() {
        try {
            val info = b_2.P(updateManager)
            if (info.a != 2) return
            // 1 or 2 is 3, so this check passes; checkUpdateOptions throws only for values other
            // than 3.
            checkUpdateOptions((1 or 2).toByte())
            val updateIntent = info.c ?: return
            val listener = UpdateCompletionListener(activity, updateManager)
            synchronized(updateManager) {
                updateManager.b.a(listener)
            }
            UpdateListenerHolder.listener = listener
            checkUpdateOptions((0 or 1 or 2).toByte())
            // Setting info.d before launching means a later run with the same info object skips
            // the launch.
            if (!info.d) {
                info.d = true
                updateCallback.launch(IntentSenderRequest(updateIntent.intentSender, null, 0, 0))
            }
        } catch (e: Throwable) {
            LogHolder.logger.v()
        }
    }

    // Both update options (appUpdateType, allowAssetPackDeletion) must have been set.
    private fun checkUpdateOptions(setFlags: Byte) {
        if (setFlags.toInt() != 3) {
            val missing = StringBuilder()
            if ((setFlags.toInt() and 1) == 0) missing.append(" appUpdateType")
            if ((setFlags.toInt() and 2) == 0) missing.append(" allowAssetPackDeletion")
            throw IllegalStateException("Missing required properties:" + missing)
        }
    }
}
