/*
 * Models the nested info object of an episode: plot, duration, images and season number.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only coverBig has a default, which the adapter handles through its mask.
 */
@JsonClass(generateAdapter = true)
data class EpisodeInfoDto(
    @Json(name = "plot") val plot: String?,
    @Json(name = "duration") val duration: String?,
    @Json(name = "movie_image") val movieImage: String?,
    @Json(name = "cover_big") val coverBig: String? = null,
    @Json(name = "season") val season: Int?
)
