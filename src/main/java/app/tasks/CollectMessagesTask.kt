package app.tasks

import androidx.lifecycle.V_2
import com.synolix.nnland.ui.messaging.MessagesActivity

/**
 * Loads the messages within the activity's lifecycle.
 */
class CollectMessagesTask(private val activity: MessagesActivity) {
    suspend fun run() {
        V_2.h(activity) {
            // This suspends for as long as the message flow is collected.
            LoadMessagesTask(activity).run()
        }
    }
}
