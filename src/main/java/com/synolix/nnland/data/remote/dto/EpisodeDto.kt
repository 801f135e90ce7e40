/*
 * Models one episode object from remote JSON, mapping snake_case keys to properties.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only added has a default, which EpisodeDtoJsonAdapter handles through its mask.
 */
@JsonClass(generateAdapter = true)
data class EpisodeDto(
    @Json(name = "id") val id: String,
    @Json(name = "episode_num") val episodeNum: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "container_extension") val containerExtension: String?,
    @Json(name = "info") val info: EpisodeInfoDto?,
    @Json(name = "added") val added: String? = null
)
