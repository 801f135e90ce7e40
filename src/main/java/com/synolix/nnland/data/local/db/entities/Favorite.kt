package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity

/**
 * The key is the pair, so an item can be favourited once per type. A repeated pair conflicts.
 */
@Entity(tableName = "favorites", primaryKeys = ["type", "contentId"])
data class Favorite(
    val type: String,
    val contentId: Int,
    val addedAt: Long,
)
