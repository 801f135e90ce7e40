package dao

import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoCallable
import app.data.dao.UpdateCallable
import com.synolix.nnland.data.local.db.entities.AppMessage
import java.util.concurrent.Callable

/** The message DAO under the name the home screen imports. */
typealias AppMessageDao = app.data.dao.AppMessageDao

/**
 * The Room query callable of AppMessageDao_Impl.observeRecent (DaoCallable kind 1: the rows of
 * [query] as messages), under the name the messages screen uses.
 */
class MessageQueryCallable(owner: Any, query: RoomSQLiteQuery, kind: Int) : Callable<List<AppMessage>> {
    private val callable = DaoCallable(owner, query, kind)

    @Suppress("UNCHECKED_CAST")
    override fun call(): List<AppMessage> = callable.call() as List<AppMessage>
}

/** The Room callable of AppMessageDao_Impl.markRead (UpdateCallable), under the messages screen's name. */
class MarkReadCallable(owner: app.data.dao.AppMessageDao_Impl, readAt: Long, id: Int) : Callable<Any?> {
    private val callable = UpdateCallable(owner, readAt, id)

    override fun call(): Any? = callable.call()
}
