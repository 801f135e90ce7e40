/*
 * As a suspend function of CoroutineScope, the task can be handed directly to a coroutine launch.
 * invoke delegates to run, which passes a MarkReadCallable holding the current time and the
 * message id to CoroutinesRoom.execute on the DAO's database.
 */
package app.tasks

import androidx.room.CoroutinesRoom
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.ui.messaging.MessagesActivity
import dao.MarkReadCallable

/**
 * Marks the message read, stamped with the current time.
 */
class MarkMessageReadTask(
    private val activity: MessagesActivity,
    private val message: AppMessage,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch-block form the message dialog starts (ActionDispatcher kind 3). */
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: MessagesActivity, message: AppMessage, completion: kotlin.coroutines.Continuation<*>?) : this(activity, message)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val dao = activity.dao
        val id = message.id
        // The true argument makes Room run the update inside a database transaction.
        CoroutinesRoom.execute(
            dao.db as UserDataDatabase_Impl,
            true,
            MarkReadCallable(dao, System.currentTimeMillis(), id),
        )
    }
}
