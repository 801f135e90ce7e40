package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A programme the user asked to be notified about.
 */
@Entity(tableName = "reminders")
data class Reminder(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val streamId: Int,
    val channelName: String,
    val programTitle: String,
    val programDesc: String?,
    val startMs: Long,
    val durationMs: Long,
    val createdMs: Long = System.currentTimeMillis(),
)
