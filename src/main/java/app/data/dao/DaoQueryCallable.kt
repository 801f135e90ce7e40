package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.synolix.nnland.data.local.db.entities.UserHistory
import java.util.concurrent.Callable

/**
 * A user_history query run for the history DAO role of HistoryBinding (variant 0, whose primary is
 * media_user.db): UserHistoryQuery of that database, [kind] 3 giving the rows as history entries.
 */
class DaoQueryCallable(owner: HistoryBinding, query: RoomSQLiteQuery, kind: Int) : Callable<List<UserHistory>> {
    private val callable = UserHistoryQuery(UserHistoryDao_Impl(owner.primary as RoomDatabase), query, kind)

    @Suppress("UNCHECKED_CAST")
    override fun call(): List<UserHistory> = callable.call() as List<UserHistory>
}
