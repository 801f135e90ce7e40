package app.tasks

import com.synolix.nnland.ui.messaging.MessagesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The launch block of MessagesActivity: shows the stored messages while the screen is started. */
@Suppress("UNUSED_PARAMETER")
fun CollectMessagesTask(activity: MessagesActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { CollectMessagesTask(activity).run() }
