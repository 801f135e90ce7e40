/*
 * Groups a country code with its release-date entries, defaulting to an empty string and an empty
 * list when they are absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbReleaseDatesCountry(
    @Json(name = "iso_3166_1") val country: String = "",
    @Json(name = "release_dates") val releaseDates: List<TmdbReleaseDateEntry> = emptyList()
)
