/*
 * Holds one release-date record; all four properties have defaults, so any subset of keys parses.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbReleaseDateEntry(
    @Json(name = "certification") val certification: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "iso_639_1") val language: String? = null
)
