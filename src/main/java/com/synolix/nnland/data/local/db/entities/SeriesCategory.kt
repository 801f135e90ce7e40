package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike LiveCategory, no column has a default, so every value must be passed explicitly.
 */
@Entity(tableName = "series_category")
data class SeriesCategory(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val parentId: Int,
    @JvmField val sortOrder: Int,
    @JvmField val isAdult: Boolean,
)
