/*
 * Holds one EPG listing read from JSON, where every field accepts null and only nowPlaying has a
 * default. An absent now_playing becomes 0, while other absent fields become null.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgListingDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "start") val start: String?,
    @Json(name = "end") val end: String?,
    @Json(name = "start_timestamp") val startTimestamp: String?,
    @Json(name = "stop_timestamp") val stopTimestamp: String?,
    @Json(name = "now_playing") val nowPlaying: Int? = 0
)
