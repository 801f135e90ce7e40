package com.synolix.nnland.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.AppMessageDao
import app.data.dao.FavoriteDao
import app.data.dao.ReminderDao
import app.data.dao.UserHistoryDao
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.data.local.db.entities.UserHistory

/**
 * Separate database for local-only user data.
 */
@Database(
    entities = [Favorite::class, UserHistory::class, Reminder::class, AppMessage::class],
    version = 1,
    exportSchema = true,
)
/**
 * Version 1 has no migrations yet. A version 2 needs a 1→2 migration (or an auto-migration with
 * exported schemas for 1 and 2).
 */
abstract class UserDataDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao
    abstract fun historyDao(): UserHistoryDao
    abstract fun reminderDao(): ReminderDao
    abstract fun messageDao(): app.data.dao.MessageDao
}
