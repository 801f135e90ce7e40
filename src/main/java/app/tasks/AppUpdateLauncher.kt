package app.tasks

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogHolder
import update.UpdateListenerHolder

class AppUpdateLauncher(
    private val updateManager: AppUpdateManager,
    private val updateCallback: ActivityResultLauncher<IntentSenderRequest>,
    private val activity: CategoriesActivity,
) {
    suspend fun run() {
        try {
            val info = suspendCancellableCoroutine<AppUpdateInfo> { cont ->
                updateManager.appUpdateInfo
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resumeWithException(it) }
            }
            // Without an available update nothing is registered or launched.
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
            val listener = UpdateCompletionListener(activity, updateManager)
            synchronized(updateManager) {
                updateManager.registerListener(listener)
            }
            UpdateListenerHolder.listener = listener
            // A flexible update downloads in the background; the library starts its flow at most
            // once for this info.
            updateManager.startUpdateFlowForResult(info, updateCallback, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
        } catch (e: Throwable) {
            // Every failure is logged and swallowed, so run() never throws to its caller.
            LogHolder.logger.v()
        }
    }
}
