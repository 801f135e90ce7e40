/*
 * Writes media.db by hand with plain SQLite, holding the catalog tables, one live stream row and a
 * chosen user version, then opens it through Room with the app's builder chain. At version 7 the
 * registered migration to 8 runs, so the seeded row survives and the latest-episode table becomes
 * usable. At version 6 no migration path exists, and the destructive fallback leaves an empty
 * database. oldFile must run before the first DAO call, because Room decides between migrating and
 * rebuilding from the file already on disk.
 */
package com.synolix.nnland.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.functions.Migrations
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An installed media.db of an older schema, opened the way the DI graph opens it. */
@RunWith(RobolectricTestRunner::class)
class MediaDbMigrationTest {
    /**
     * Both helpers resolve media.db through this context, so the file oldFile writes is the one
     * Room opens.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun oldFile(version: Int) {
        // getDatabasePath gives the location Room uses for the same name. Its parent directory may
        // not exist yet, hence mkdirs.
        val file = context.getDatabasePath("media.db")
        file.parentFile?.mkdirs()
        // use closes the raw handle, so the version write is finished before Room opens the same
        // file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `live_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `vod_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `series_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `live_stream` (`streamId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER NOT NULL, `directSource` TEXT, `tvArchiveDuration` INTEGER NOT NULL, PRIMARY KEY(`streamId`))")
            old.execSQL("CREATE INDEX `index_live_stream_categoryId` ON `live_stream` (`categoryId`)")
            old.execSQL("CREATE INDEX `index_live_stream_name` ON `live_stream` (`name`)")
            old.execSQL("CREATE TABLE `vod_stream` (`streamId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `rating5` REAL, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, PRIMARY KEY(`streamId`))")
            old.execSQL("CREATE INDEX `index_vod_stream_categoryId` ON `vod_stream` (`categoryId`)")
            old.execSQL("CREATE INDEX `index_vod_stream_name` ON `vod_stream` (`name`)")
            old.execSQL("CREATE TABLE `series_item` (`seriesId` INTEGER NOT NULL, `num` INTEGER, `name` TEXT NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5` REAL, `categoryId` TEXT, PRIMARY KEY(`seriesId`))")
            old.execSQL("CREATE INDEX `index_series_item_categoryId` ON `series_item` (`categoryId`)")
            old.execSQL("CREATE INDEX `index_series_item_name` ON `series_item` (`name`)")
            // The single row, streamId 7 named "Kept", tells the two outcomes apart: present after
            // a migration, gone after a rebuild.
            old.execSQL("INSERT INTO live_stream (streamId, num, name, categoryId, tvArchive, tvArchiveDuration) VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>(7, 1, "Kept", "1", 0, 0))
            // Sets SQLite's user_version, which Room reads as the schema version when choosing a
            // migration.
            old.version = version
        }
    }

    /**
     * Same chain as AppDatabaseTest.open. Room opens the file lazily, so migration happens at the
     * first query, not here.
     */
    private fun openAsTheAppDoes(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "media.db")
            .addMigrations(Migrations.MIGRATION_7_8)
            .fallbackToDestructiveMigration()
            .build()

    @Test
    fun version7MigratesTo8KeepingItsRows() = runBlocking {
        oldFile(7)
        val db = openAsTheAppDoes()
        // This first query opens the file and runs the 7-to-8 migration, and the seeded row is
        // still readable afterwards.
        assertEquals("Kept", db.liveStreamDao().getLiveStreamById(7)?.name)
        db.seriesLatestEpisodeDao().upsertAll(listOf(SeriesLatestEpisode(1, 1, 1, 1L, 1, 1L, 1L)))
        assertEquals(1, db.seriesLatestEpisodeDao().getLatestEpisodes(listOf(1)).size)
        // After opening, the stored user_version reads 8.
        assertEquals(8, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test
    fun aVersionWithoutMigrationPathIsRebuiltEmpty() = runBlocking {
        // No registered migration leads from 6 to 8, so the fallback drops the tables and the
        // seeded row with them.
        oldFile(6)
        val db = openAsTheAppDoes()
        assertEquals(0, db.liveStreamDao().count())
        db.close()
    }
}
