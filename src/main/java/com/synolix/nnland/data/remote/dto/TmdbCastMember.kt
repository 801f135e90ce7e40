package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One cast entry of a movie or show's credits; the id is required. */
@JsonClass(generateAdapter = true)
data class TmdbCastMember(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
    @Json(name = "character") val character: String? = null,
)
