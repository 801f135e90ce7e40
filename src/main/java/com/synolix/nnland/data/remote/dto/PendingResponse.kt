/*
 * Wraps a list of pending push notifications and defaults to an empty list when none is given.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingResponse(
    @Json(name = "items")
    val items: List<PushNotification> = emptyList()
)
