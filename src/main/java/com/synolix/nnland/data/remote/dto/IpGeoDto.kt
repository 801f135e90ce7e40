/*
 * Holds an IP geolocation response whose four fields are all optional and become null when their
 * keys are absent from the JSON.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpGeoDto(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
)
