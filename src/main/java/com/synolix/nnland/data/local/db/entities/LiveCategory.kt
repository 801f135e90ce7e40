package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String key matches the String categoryId on live streams.
 */
@Entity(tableName = "live_category")
data class LiveCategory(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val parentId: Int = 0,
    @JvmField val sortOrder: Int = 0,
    @JvmField val isAdult: Boolean = false,
) {
    /** id and name as the category picker reads them (not columns). */
    @androidx.room.Ignore @JvmField val categoryId: String = id
    @androidx.room.Ignore @JvmField val categoryName: String = name
}
