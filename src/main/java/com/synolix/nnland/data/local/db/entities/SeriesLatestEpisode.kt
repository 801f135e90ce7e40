package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * Per-series summary of the latest episode.
 */
@Entity(tableName = "series_latest_episode")
data class SeriesLatestEpisode(
    @androidx.room.PrimaryKey @JvmField val seriesId: Int,
    @JvmField val season: Int,
    @JvmField val episode: Int,
    @JvmField val episodeAddedAt: Long,
    @JvmField val episodeCount: Int,
    @JvmField val seriesLastModified: Long,
    @JvmField val computedAt: Long,
)
