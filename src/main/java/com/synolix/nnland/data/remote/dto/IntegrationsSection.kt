/*
 * Holds the integrations JSON object, whose one field is an optional TMDB API key.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrationsSection(
    @Json(name = "tmdb_api_key") val tmdbApiKey: String?
)
