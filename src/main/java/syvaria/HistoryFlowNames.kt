package syvaria

import androidx.room.RoomDatabase
import app.data.dao.UserHistoryQuery

/** collectUserHistory's name for the database the history DAO (the query's owner) runs on. */
internal val UserHistoryQuery.database: RoomDatabase get() = owner.db
