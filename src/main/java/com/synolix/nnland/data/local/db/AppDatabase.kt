/*
 * Room database for the catalogue: live, VOD and series categories, live and VOD streams, series
 * items and per-series latest-episode summaries. Room generates the implementation, with one DAO
 * accessor for each of the seven entities.
 */
package com.synolix.nnland.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.LiveCategoryDao
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesCategoryDao
import app.data.dao.SeriesItemDao
import app.data.dao.SeriesLatestEpisodeDao
import app.data.dao.VodCategoryDao
import app.data.dao.VodStreamDao
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesCategory
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode
import com.synolix.nnland.data.local.db.entities.VodCategory
import com.synolix.nnland.data.local.db.entities.VodStream

/**
 * The schema is at version 8. Changing any listed entity's columns or indices means raising this
 * number and supplying a matching migration; exportSchema writes out each version's schema.
 */
@Database(entities = [LiveCategory::class, VodCategory::class, SeriesCategory::class, LiveStream::class, VodStream::class, SeriesItem::class, SeriesLatestEpisode::class], version = 8, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun liveCategoryDao(): LiveCategoryDao
    abstract fun vodCategoryDao(): VodCategoryDao
    abstract fun seriesCategoryDao(): SeriesCategoryDao
    abstract fun liveStreamDao(): LiveStreamDao
    abstract fun vodStreamDao(): VodStreamDao
    abstract fun seriesItemDao(): SeriesItemDao
    abstract fun seriesLatestEpisodeDao(): SeriesLatestEpisodeDao
}
