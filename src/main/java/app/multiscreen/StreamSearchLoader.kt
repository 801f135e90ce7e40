package app.multiscreen

import E.e_2
import app.data.dao.LiveStreamQuery
import com.synolix.nnland.data.local.db.AppDatabase_Impl
import com.synolix.nnland.data.local.db.entities.LiveStream
import dbquery.QueryBindings
import database.t_2

/**
 * Queries Room for streams whose name contains [query] and populates [adapter].
 *
 * The query is trimmed before matching. At most 400 results are returned.
 */
internal suspend fun LiveChannelsFragment.searchStreams(
    adapter: StreamAdapter,
    query: String,
) {
    val dao = liveStreamDao
    // Matches the query anywhere in the name. For example, " news " becomes "%news%".
    val pattern = "%" + query.trim() + "%"
    val statement = t_2.e(
        2,
        "SELECT * FROM live_stream WHERE name LIKE ? ORDER BY categoryId, num, name LIMIT ?"
    )
    // Argument 1 is the name pattern. Argument 2, the row limit, is bound to 400 on the next line.
    statement.f(1, pattern)
    // Binds the row limit and creates the signal used to cancel the query.
    val signal = QueryBindings.bindAndCreateSignal(statement, 2, 400)
    // Rows arrive in the order given by the SQL: by categoryId, then num, then name.
    val results = e_2.F(
        dao.database as AppDatabase_Impl,
        signal,
        LiveStreamQuery(dao, statement, 0)
    ) as List<LiveStream>
    adapter.items.clear()
    adapter.items.addAll(results)
    adapter.notifyDataSetChanged()
}
