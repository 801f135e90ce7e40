/*
 * Describes one search hit, whose titles and dates are optional strings left null when absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id has no default, so it is the one property a caller must always supply; popularity and
 * voteCount default to 0, not null.
 */
@JsonClass(generateAdapter = true)
data class TmdbSearchResult(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "original_name")
    val originalName: String? = null,
    @Json(name = "original_title")
    val originalTitle: String? = null,
    @Json(name = "first_air_date")
    val firstAirDate: String? = null,
    @Json(name = "release_date")
    val releaseDate: String? = null,
    @Json(name = "popularity")
    val popularity: Double? = 0.0,
    @Json(name = "vote_count")
    val voteCount: Int? = 0
)
