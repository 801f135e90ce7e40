/*
 * Inserts a user history row through the DAO, ignoring any thrown failure.
 */
package app.player

import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.player.PlayerActivity

private suspend fun PlayerActivity.saveHistory(history: UserHistory) {
    runCatching { getHistoryDao().insert(history) }
}
