package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String key matches the String categoryId on series rows.
 */
@Entity(tableName = "series_categories")
data class SeriesCategory(
    @PrimaryKey val id: String,
    val name: String,
    val parentId: Int,
    val sortOrder: Int,
    val isAdult: Boolean,
)
