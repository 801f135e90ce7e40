package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by String id, like the other category tables.
 */
@Entity(tableName = "vod_categories")
data class VodCategory(
    @PrimaryKey val id: String,
    val name: String,
    val parentId: Int,
    val sortOrder: Int,
    val isAdult: Boolean,
)
