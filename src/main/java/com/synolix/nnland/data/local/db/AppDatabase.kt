package com.synolix.nnland.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.GradientColors
import app.data.dao.LiveCategoryDao
import app.data.dao.LiveStreamDao
import app.data.dao.NetworkMonitor
import app.data.dao.SeriesItemDao
import app.data.dao.SeriesStyleHolder
import app.data.dao.VodStreamDao
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesCategory
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodCategory
import com.synolix.nnland.data.local.db.entities.VodStream

/**
 * Any column change in these entities needs the version raised. exportSchema writes each version's
 * schema so migrations can be checked against it.
 */
@Database(entities = [LiveStream::class, VodStream::class, SeriesItem::class, LiveCategory::class, VodCategory::class, SeriesCategory::class, AppMessage::class], version = 6, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of each abstract accessor, so DAOs are obtained only through the
     * database instance.
     */
    abstract fun streamDao(): VodStreamDao
    abstract fun seriesDao(): NetworkMonitor
    abstract fun categoryDao(): SeriesItemDao
    abstract fun historyDao(): SeriesStyleHolder
    abstract fun favoritesDao(): LiveCategoryDao
    abstract fun remindersDao(): LiveStreamDao
    abstract fun messageDao(): GradientColors
}
