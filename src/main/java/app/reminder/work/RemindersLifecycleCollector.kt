package app.reminder.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.reminder.RemindersActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Lifecycle-aware flow collector. Collects the reminders, newest start first,
 * inside the Activity's repeatOnLifecycle block.
 */
class RemindersLifecycleCollector(
    private val activity: RemindersActivity
) {
    suspend fun collect() {
        // The block is cancelled on stop and rerun on start, so the query and flow are rebuilt
        // each time.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest abandons an unfinished emit once a newer list arrives.
            activity.reminderDao.observeAll().collectLatest { list -> activity.updateReminders(list) }
        }
    }
}
