/*
 * Holds one catalog title parsed from JSON: name, artwork links, plot, description, credits,
 * genre, release date, rating, duration, trailer, country and tmdb_id.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No lenient qualifiers apply here, so Moshi's standard adapters read each value. backdrop_path
 * must be a JSON array of strings.
 */
@JsonClass(generateAdapter = true)
data class VodInfoDto(
    @Json(name = "name") val name: String?,
    @Json(name = "movie_image") val movieImage: String?,

    @Json(name = "cover_big") val coverBig: String?,
    @Json(name = "backdrop_path") val backdropPath: List<String>? = null,
    @Json(name = "plot") val plot: String?,

    @Json(name = "description") val description: String?,
    @Json(name = "cast") val cast: String?,
    @Json(name = "actors") val actors: String?,
    @Json(name = "director") val director: String?,
    @Json(name = "genre") val genre: String?,
    @Json(name = "releasedate") val releaseDate: String?,
    @Json(name = "rating") val rating: String?,
    @Json(name = "duration") val duration: String?,
    @Json(name = "youtube_trailer") val youtubeTrailer: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "tmdb_id") val tmdbId: String? = null
)
