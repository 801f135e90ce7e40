package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One page of person search results. */
@JsonClass(generateAdapter = true)
data class TmdbPersonSearchResponse(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "total_results")
    val totalResults: Int = 0,
    @Json(name = "results")
    val results: List<TmdbPerson> = emptyList(),
)
