package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied, not generated, so inserting a message with an existing id conflicts with the
 * stored row.
 */
@Entity(tableName = "messages")
data class AppMessage(
    @PrimaryKey val id: Int,
    val title: String,
    val body: String,
    val actionLabel: String?,
    val actionUrl: String?,
    val receivedAt: Long,
    val readAt: Long?,
)
