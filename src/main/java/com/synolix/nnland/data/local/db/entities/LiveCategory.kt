package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String key matches the String categoryId on live streams.
 */
@Entity(tableName = "live_categories")
data class LiveCategory(
    @PrimaryKey val id: String,
    val name: String,
    val parentId: Int,
    val sortOrder: Int,
    val isAdult: Boolean,
)
