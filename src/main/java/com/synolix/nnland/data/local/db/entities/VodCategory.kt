package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same shape as SeriesCategory. Every column, including isAdult, must be given, because no
 * defaults are set.
 */
@Entity(tableName = "vod_category")
data class VodCategory(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val parentId: Int,
    @JvmField val sortOrder: Int,
    @JvmField val isAdult: Boolean,
)
