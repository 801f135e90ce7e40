/*
 * Holds a credits JSON object's id and cast list, which default to 0 and an empty list.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbCreditsResponse(
    @Json(name = "id")   val id: Int = 0,
    @Json(name = "cast") val cast: List<TmdbCastMember> = emptyList(),
)
