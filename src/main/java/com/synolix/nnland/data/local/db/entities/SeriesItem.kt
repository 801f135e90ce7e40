/*
 * Room row for one series, keyed by seriesId. It keeps both the text rating and a numeric rating5,
 * and every field except name may be null.
 */
package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * As in live_stream, these indices serve lookups by category and by name.
 */
@Entity(
  tableName = "series_item",
  indices = [
    Index("categoryId"),
    Index("name"),
  ],
)
data class SeriesItem(
  @PrimaryKey @JvmField val seriesId: Int,
  @JvmField val num: Int?,
  @JvmField val name: String,
  @JvmField val cover: String?,
  @JvmField val plot: String?,
  @JvmField val cast: String?,
  @JvmField val director: String?,
  @JvmField val genre: String?,
  @JvmField val releaseDate: String?,
  @JvmField val lastModified: String?,
  @JvmField val rating: String?,
  @JvmField val rating5: Double?,
  @JvmField val categoryId: String?,
)
