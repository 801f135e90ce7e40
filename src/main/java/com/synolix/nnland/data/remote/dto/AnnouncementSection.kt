/*
 * Announcement block with an optional title and body, either of which may be absent or null.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementSection(
    @Json(name = "title") val title: String?,
    @Json(name = "body")  val body:  String?
)
