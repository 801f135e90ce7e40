/*
 * Holds a response id and a map from string keys to TmdbCountryProviders, both with defaults.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbWatchProvidersResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "results") val results: Map<String, TmdbCountryProviders> = emptyMap()
)
