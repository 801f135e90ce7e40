package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexed for filtering by category and lookups by name. Each index adds cost to bulk inserts.
 */
@Entity(
  tableName = "series",
  indices = [
    Index("categoryId"),
    Index("name"),
  ],
)
data class SeriesItem(
  @PrimaryKey val seriesId: Int,
  val num: Int?,
  val name: String,
  val cover: String?,
  val plot: String?,
  val cast: String?,
  val director: String?,
  val genre: String?,
  val releaseDate: String?,
  val lastModified: String?,
  val rating: String?,
  val rating5: Double?,
  val categoryId: String?,
)
