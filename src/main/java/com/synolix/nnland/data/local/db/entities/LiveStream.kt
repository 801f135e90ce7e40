/*
 * Room row for one live channel, keyed by streamId. categoryId is text that matches a LiveCategory
 * id, but no foreign key enforces this.
 */
package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * These indices speed up queries that filter by categoryId or sort and match on name.
 */
@Entity(
  tableName = "live_stream",
  indices = [
    Index("categoryId"),
    Index("name"),
  ],
)
data class LiveStream(
  @PrimaryKey @JvmField val streamId: Int,
  @JvmField val num: Int?,
  @JvmField val name: String,
  @JvmField val streamType: String?,
  @JvmField val streamIcon: String?,
  @JvmField val epgChannelId: String?,
  @JvmField val added: String?,
  @JvmField val categoryId: String?,
  @JvmField val customSid: String?,
  @JvmField val tvArchive: Int,
  @JvmField val directSource: String?,
  @JvmField val tvArchiveDuration: Int,
)
