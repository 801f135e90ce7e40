package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A programme the user asked to be notified about.
 */
@Entity(tableName = "reminder", indices = [Index("startMs")])
data class Reminder(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long = 0,
    @JvmField val streamId: Int,
    @JvmField val channelName: String,
    @JvmField val programTitle: String,
    @JvmField val programDesc: String?,
    @JvmField val startMs: Long,
    @JvmField val durationMs: Long,
    @JvmField val createdMs: Long = System.currentTimeMillis(),
)
