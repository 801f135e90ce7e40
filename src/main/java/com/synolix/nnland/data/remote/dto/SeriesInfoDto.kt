package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The `info` block of get_series_info; its adapter's mask defaults only the last three fields. */
@JsonClass(generateAdapter = true)
data class SeriesInfoDto(
    @Json(name = "name") val name: String?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "plot") val plot: String?,
    @Json(name = "cast") val cast: String?,
    @Json(name = "director") val director: String?,
    @Json(name = "genre") val genre: String?,
    @Json(name = "releaseDate") val releaseDate: String?,
    @Json(name = "rating") val rating: String?,
    @Json(name = "backdrop_path") val backdropPath: List<String>? = null,
    @Json(name = "youtube_trailer") val youtubeTrailer: String? = null,
    @Json(name = "tmdb_id") val tmdbId: String? = null,
)
