package app.tasks

import com.synolix.nnland.ui.messaging.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class LoadMessagesTask(private val activity: MessagesActivity) {
    suspend fun run() {
        // The newest 100 messages; each change of the table shows the list again.
        activity.messageDao.observeRecent(100).collectLatest { activity.showMessages(it) }
    }
}
