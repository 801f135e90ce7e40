package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One get_series entry; name and series_id are required. */
@JsonClass(generateAdapter = true)
data class SeriesDto(
    @Json(name = "num") val num: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "series_id") val seriesId: Int,
    @Json(name = "cover") val cover: String?,
    @Json(name = "plot") val plot: String?,
    @Json(name = "cast") val cast: String?,
    @Json(name = "director") val director: String?,
    @Json(name = "genre") val genre: String?,
    @Json(name = "releaseDate") val releaseDate: String?,
    @Json(name = "last_modified") val lastModified: String?,
    @Json(name = "rating") val rating: String?,
    @Json(name = "rating_5based") val rating5based: Double?,
    @Json(name = "category_id") val categoryId: String?,
)
