package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexed for filtering by category and lookups by name. Each index adds cost to bulk inserts.
 */
@Entity(
  tableName = "live_streams",
  indices = [
    Index("categoryId"),
    Index("name"),
  ],
)
data class LiveStream(
  @PrimaryKey val streamId: Int,
  val num: Int?,
  val name: String,
  val streamType: String?,
  val streamIcon: String?,
  val epgChannelId: String?,
  val added: String?,
  val categoryId: String?,
  val customSid: String?,
  val tvArchive: Int,
  val directSource: String?,
  val tvArchiveDuration: Int,
)
