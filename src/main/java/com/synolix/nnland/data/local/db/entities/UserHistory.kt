package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * There is one row per type and contentId, so playing an item again hits the same row.
 */
@Entity(tableName = "watch_history", primaryKeys = ["type", "contentId"])
data class UserHistory(
    val type: String,
    val contentId: Int,
    val parentId: Int?,
    val positionMs: Long,
    val durationMs: Long,
    val completed: Boolean,
    val lastPlayedAt: Long,
)
