/*
 * Holds one page of search results plus the page number and total count, defaulting to 1, 0 and an
 * empty list.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbSearchResponse(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "total_results")
    val totalResults: Int = 0,
    @Json(name = "results")
    val results: List<TmdbSearchResult> = emptyList()
)
