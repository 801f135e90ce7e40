/*
 * Room row in app_message for a message shown to the user. The id is supplied by the caller, not
 * generated, and readAt and both action fields may be null.
 */
package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_message")
data class AppMessage(
    @PrimaryKey @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val actionLabel: String?,
    @JvmField val actionUrl: String?,
    @JvmField val receivedAt: Long,
    @JvmField val readAt: Long?,
)
