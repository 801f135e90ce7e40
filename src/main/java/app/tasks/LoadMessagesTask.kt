/*
 * Streams up to 100 app_message rows, newest receivedAt first, to MessagesActivity.showMessages,
 * and queries again whenever Room reports that the app_message table changed.
 */
package app.tasks

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.ui.messaging.MessagesActivity
import dao.MessageQueryCallable
import kotlinx.coroutines.flow.collectLatest

class LoadMessagesTask(private val activity: MessagesActivity) {
    suspend fun run() {
        val dao = activity.dao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_message ORDER BY receivedAt DESC LIMIT ?", 1)
        query.bindLong(1, 100)
        val messages = CoroutinesRoom.createFlow(
            dao.db as UserDataDatabase_Impl,
            false,
            arrayOf("app_message"),
            MessageQueryCallable(dao, query, 1),
        )
        // collectLatest cancels an unfinished showMessages call when a newer list arrives, and run
        // does not return while the flow keeps emitting.
        messages.collectLatest { activity.showMessages(it) }
    }
}
