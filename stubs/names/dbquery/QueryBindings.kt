// Names the Room DAO outline that binds a long argument and makes the query's cancellation signal
// (androidx.room.RoomSQLiteQuery.bindLong + android.os.CancellationSignal()).
package dbquery

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

object QueryBindings {
    @JvmStatic
    fun bindAndCreateSignal(query: RoomSQLiteQuery, index: Int, value: Int): CancellationSignal {
        query.bindLong(index, value.toLong())
        return CancellationSignal()
    }
}
