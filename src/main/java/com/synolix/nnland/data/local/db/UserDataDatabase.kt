package com.synolix.nnland.data.local.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.ClipSource
import app.data.dao.FavoriteDao
import app.data.dao.HistoryBinding
import app.data.dao.ViewModelProvider
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.Profile
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.data.local.db.entities.UserHistory

/**
 * Separate database for local-only user data.
 */
@Database(
    entities = [UserHistory::class, Favorite::class, Reminder::class, Profile::class],
    version = 4,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
    ],
)
/**
 * The auto-migrations form a chain, so a version 1 install steps through 2 and 3 to 4. A version 5
 * needs a 4→5 entry plus exported schemas for 4 and 5.
 */
abstract class UserDataDatabase : RoomDatabase() {
    abstract fun historyDao(): ViewModelProvider
    abstract fun favoriteDao(): ClipSource
    abstract fun reminderDao(): FavoriteDao
    abstract fun profileDao(): HistoryBinding
}
