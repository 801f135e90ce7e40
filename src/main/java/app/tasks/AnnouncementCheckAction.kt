package app.tasks

import androidx.lifecycle.LifecycleCoroutineScope
import api.NotificationApi
import app.data.dao.ClipSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogHolder
import settings.SettingsStore

import com.synolix.nnland.ui.categories.CategoriesActivity

/**
 * Checks for pending push notifications of the signed-in user and for an
 * announcement that has not been acknowledged yet.
 *
 * Step 1 fetches the pending notifications, stores the first one locally
 * when a [repository] is available and hands it to [ContentType] on the main
 * thread; a failure of this step is only logged.
 * Step 2 shows the pending announcement text via [AnnouncementDialogAction]
 * when it is not blank and differs from the acknowledged text.
 */
class AnnouncementCheckAction(
    private val preferences: SettingsStore,
    private val service: NotificationApi?,
    private val repository: app.data.dao.AppMessageDao?,
    private val categoriesActivity: CategoriesActivity,
    private val lifecycleOwner: LifecycleCoroutineScope,
) {
    suspend operator fun invoke() {
        // A missing or blank username ends the whole check, so step 2 is skipped as well.
        val username = preferences.getSetting("session.username") ?: return
        if (username.isBlank()) return

        // ── Step 1: network fetch + optional save + hand-off on the main thread ──
        try {
            if (service != null) {
                val repo = repository
                val pending = withContext(Dispatchers.IO) {
                    FetchAnnouncementTextAction(service, username)()
                }
                // Only the first pending item is saved and handed on. An empty list skips both.
                val latestItem = pending.items.firstOrNull()
                if (latestItem != null) {
                    if (repo != null) {
                        // The inner catch lets ContentType run even when the local save fails.
                        try {
                            withContext(Dispatchers.IO) {
                                SaveNotificationAction(repo, latestItem)()
                            }
                        } catch (t: Throwable) {
                            // A failed local save does not stop this step.
                        }
                    }
                    // The hand-off runs on the main thread and receives repo even when it is null.
                    withContext(Dispatchers.Main) {
                        ContentType(
                            categoriesActivity = categoriesActivity,
                            service = service,
                            lifecycleOwner = lifecycleOwner,
                            username = username,
                            notification = latestItem,
                            repository = repo,
                        )()
                    }
                }
            }
        } catch (t: Throwable) {
            // Fetch and hand-off failures are caught here, so step 2 still runs after any error in
            // step 1.
            arrayOf<Any>().let { fmt -> LogHolder.logger.v(*fmt) }
        }

        // ── Step 2: announcement banner ──
        val pendingText = preferences.getSetting("announcement.pending_text") ?: return
        if (pendingText.isBlank()) return

        val ackedText = preferences.getSetting("announcement.acked_text")
        // Exact string comparison: a missing acked text never matches. For example, pending "A"
        // with acked null or "B" shows the dialog.
        if (ackedText == pendingText) return

        // The dialog is built on the main thread.
        withContext(Dispatchers.Main) {
            AnnouncementDialogAction(categoriesActivity, pendingText, lifecycleOwner, preferences)()
        }
    }
}
