package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * Per-series summary of the latest episode.
 */
@Entity(tableName = "series_latest_episode")
data class SeriesLatestEpisode(
    @androidx.room.PrimaryKey val seriesId: Int,
    val season: Int,
    val episode: Int,
    val episodeAddedAt: Long,
    val episodeCount: Int,
    val seriesLastModified: Long,
    val computedAt: Long,
)
