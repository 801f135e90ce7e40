package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * The composite key allows the same contentId to be saved once per type.
 */
@Entity(tableName = "favorite", primaryKeys = ["type", "contentId"])
data class Favorite(
    @JvmField val type: String,
    @JvmField val contentId: Int,
    @JvmField val addedAt: Long,
)
