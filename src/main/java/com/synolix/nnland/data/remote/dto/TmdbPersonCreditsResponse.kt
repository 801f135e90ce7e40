package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Cast and crew credits for a person. */
@JsonClass(generateAdapter = true)
data class TmdbPersonCreditsResponse(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "cast")
    val cast: List<TmdbPersonCredit> = emptyList(),
    @Json(name = "crew")
    val crew: List<TmdbPersonCredit> = emptyList(),
)
