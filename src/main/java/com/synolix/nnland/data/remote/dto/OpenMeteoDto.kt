/*
 * Top-level weather response, holding an optional current-conditions section and an optional daily
 * forecast section.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenMeteoDto(
    @Json(name = "current")
    val current: OpenMeteoCurrent? = null,
    @Json(name = "daily")
    val daily: OpenMeteoDaily? = null
)
