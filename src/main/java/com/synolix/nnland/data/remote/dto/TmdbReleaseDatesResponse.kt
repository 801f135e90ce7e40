/*
 * Holds a release-dates response: an id and a list of per-country entries, each with a default.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbReleaseDatesResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "results") val results: List<TmdbReleaseDatesCountry> = emptyList()
)
