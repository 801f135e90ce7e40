/*
 * Builds a Room query for user_history rows of type vod and turns it into a flow that runs the
 * query again whenever that table changes. Each result goes to an UpdateCollector.
 */
package syvaria

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.browse.UpdateCollector
import app.data.dao.HistoryBinding
import app.data.dao.UserHistoryQuery

/** Observes the `user_history` rows of type "vod" and hands each emission to the view model's collector. */
internal suspend fun VodDetailViewModel.collectUserHistory(dao: UserHistoryQuery) {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM user_history WHERE type = ?", 1)
    query.bindString(1, "vod")
    val tables = arrayOf("user_history")
    val callable = UserHistoryQuery(dao.owner, query, 0)
    CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        .collect(UpdateCollector(6, this))
}
