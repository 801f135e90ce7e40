// Names androidx.room.RoomSQLiteQuery's factory: e(argCount, sql) = RoomSQLiteQuery.acquire(sql, argCount).
// (The query's own members keep their names: bindLong, bindString, release.)
@file:Suppress("ClassName")

package r0

import androidx.room.RoomSQLiteQuery

object t_2 {
    @JvmStatic
    fun e(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
