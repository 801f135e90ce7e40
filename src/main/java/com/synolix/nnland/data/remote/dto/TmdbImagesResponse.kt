package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The images of a movie or show; only the logos are read. An absent list reads as empty. */
@JsonClass(generateAdapter = true)
data class TmdbImagesResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "logos") val logos: List<TmdbImage> = emptyList(),
)
