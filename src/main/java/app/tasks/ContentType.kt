/*
 * Builds the home-screen dialog for one backend push notification. It always has a Close button,
 * and adds a second button that opens the notification's action URL when one is set. Both buttons
 * call one acknowledge lambda, which launches AcknowledgeNotificationAction in the lifecycle scope
 * with the DAO, API, username and notification.
 */
package app.tasks

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import api.BackendApi
import app.data.dao.AppMessageDao
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synolix.nnland.R
import com.synolix.nnland.data.remote.dto.PushNotification
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlinx.coroutines.launch

/**
 * Shows a pending backend notification on the home screen. Closing it (or following its action
 * link) acknowledges it at the backend and marks it read (AcknowledgeNotificationAction).
 */
class ContentType(
    private val categoriesActivity: CategoriesActivity,
    private val service: BackendApi,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val username: String,
    private val notification: PushNotification,
    private val repository: AppMessageDao?,
) {
    operator fun invoke() {
        // Shared by both buttons, so either way out sends the same acknowledgement. The work runs
        // in the lifecycle scope rather than on the click thread.
        val acknowledge = {
            lifecycleOwner.launch { AcknowledgeNotificationAction(repository, service, username, notification)() }
        }
        // The dialog cannot be cancelled, so back presses or outside taps cannot close it without
        // an acknowledgement.
        val builder = MaterialAlertDialogBuilder(categoriesActivity)
            .setTitle(notification.title)
            .setMessage(notification.body)
            .setCancelable(false)
            .setNegativeButton(R.string.close) { _, _ -> acknowledge() }
        val url = notification.actionUrl
        if (!url.isNullOrBlank()) {
            // A null or blank label falls back to the message_open string.
            val label = notification.actionLabel?.takeUnless { it.isBlank() } ?: categoriesActivity.getString(R.string.message_open)
            builder.setPositiveButton(label) { _, _ ->
                acknowledge()
                // The acknowledgement is launched before the link opens. runCatching swallows the
                // failure when no app handles the URL, so the button still just closes the dialog.
                runCatching { categoriesActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        }
        builder.show()
    }
}
