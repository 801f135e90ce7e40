package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode

/** One summary row per series (its latest season/episode); a new row for a series replaces the old. */
@Dao
interface SeriesLatestEpisodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<SeriesLatestEpisode>)

    @Query("DELETE FROM series_latest_episode")
    suspend fun deleteAll()

    @Query("SELECT * FROM series_latest_episode WHERE seriesId IN (:seriesIds)")
    suspend fun getLatestEpisodes(seriesIds: List<Int>): List<SeriesLatestEpisode>
}
