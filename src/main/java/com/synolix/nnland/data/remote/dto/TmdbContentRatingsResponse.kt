package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A show's age ratings per country (tv/{id}/content_ratings). An absent list reads as empty. */
@JsonClass(generateAdapter = true)
data class TmdbContentRatingsResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "results") val results: List<TmdbContentRating> = emptyList(),
)

/** One country's rating; the country code defaults to "" like TmdbReleaseDatesCountry's. */
@JsonClass(generateAdapter = true)
data class TmdbContentRating(
    @Json(name = "iso_3166_1") val country: String = "",
    @Json(name = "rating") val rating: String? = null,
)
