// Names androidx.room.RoomSQLiteQuery's factory: e(argCount, sql) = RoomSQLiteQuery.acquire(sql, argCount)
// (the same role as r0.t_2, under the package the multi-screen stream search imports).
@file:Suppress("ClassName")

package database

import androidx.room.RoomSQLiteQuery

object t_2 {
    @JvmStatic
    fun e(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
