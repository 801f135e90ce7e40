/*
 * Holds one provider entry read from snake_case JSON keys, with every property defaulted.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbProvider(
    @Json(name = "provider_name") val name: String = "",
    @Json(name = "logo_path") val logoPath: String? = null,
    @Json(name = "display_priority") val priority: Int = 0
)
