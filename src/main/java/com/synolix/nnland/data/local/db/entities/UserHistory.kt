package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * There is one row per type and contentId pair. positionMs and durationMs record playback
 * progress, and parentId may be null.
 */
@Entity(tableName = "user_history", primaryKeys = ["type", "contentId"])
data class UserHistory(
    @JvmField val type: String,
    @JvmField val contentId: Int,
    @JvmField val parentId: Int?,
    @JvmField val positionMs: Long,
    @JvmField val durationMs: Long,
    @JvmField val completed: Boolean,
    @JvmField val lastPlayedAt: Long,
)
