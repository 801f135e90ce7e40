/*
 * Builds a Room query for user_history rows of type vod and turns it into a flow that runs the
 * query again whenever that table changes. Each result goes to an UpdateCollector.
 */
package syvaria

import app.browse.UpdateCollector
import app.data.dao.UserHistoryDao

/** Follows the "vod" rows of user_history into the view model (UpdateCollector kind 6). */
internal suspend fun VodDetailViewModel.collectUserHistory(dao: UserHistoryDao) {
    // SELECT * FROM user_history WHERE type = ? with "vod", as a Room flow.
    dao.observeByType("vod").collect(UpdateCollector(6, this))
}
