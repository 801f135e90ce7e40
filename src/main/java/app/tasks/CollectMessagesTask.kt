package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.messaging.MessagesActivity

/**
 * Loads the messages within the activity's lifecycle.
 */
class CollectMessagesTask(private val activity: MessagesActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // This suspends for as long as the message flow is collected.
            LoadMessagesTask(activity).run()
        }
    }
}
