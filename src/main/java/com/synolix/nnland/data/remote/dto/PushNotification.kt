/*
 * Describes one push notification; the action label and URL are optional and default to null when
 * their keys are absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotification(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "action_label") val actionLabel: String? = null,
    @Json(name = "action_url") val actionUrl: String? = null,
)
