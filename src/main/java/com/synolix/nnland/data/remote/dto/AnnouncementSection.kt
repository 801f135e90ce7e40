package com.synolix.nnland.data.remote.dto

import g3.Json
import g3.JsonClass

/**
 * Both fields may be absent or null. Neither has a default, so they stay null.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementSection(
    @Json(name = "title") val title: String?,
    @Json(name = "body")  val body:  String?
)
