package app.settings

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteDao_Impl
import app.data.dao.UserHistoryDao
import app.data.dao.UserHistoryDao_Impl

// BackupExporter runs its two queries through the Room DAO implementations' callables; the screen
// holds the DAOs by their interfaces, which the user database implements with these classes.

/** The database a favorites DAO runs on. */
val FavoriteDao.db: RoomDatabase get() = (this as FavoriteDao_Impl).db

/** The database a history DAO runs on. */
val UserHistoryDao.db: RoomDatabase get() = (this as UserHistoryDao_Impl).db

@Suppress("FunctionName")
fun FavoriteQueryCallable(dao: FavoriteDao, query: RoomSQLiteQuery, kind: Int) =
    app.data.dao.FavoriteQueryCallable(dao as FavoriteDao_Impl, query, kind)

@Suppress("FunctionName")
fun UserHistoryQuery(dao: UserHistoryDao, query: RoomSQLiteQuery, kind: Int) =
    app.data.dao.UserHistoryQuery(dao as UserHistoryDao_Impl, query, kind)

/** RoomSQLiteQuery.bindLong under the shrinker's name. */
fun RoomSQLiteQuery.w(index: Int, value: Int) = bindLong(index, value.toLong())
