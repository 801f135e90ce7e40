/*
 * Current weather readings, temperature and weather code, each left null when the JSON lacks it.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenMeteoCurrent(
    @Json(name = "temperature_2m")
    val temperature: Double? = null,
    @Json(name = "weather_code")
    val weatherCode: Int? = null
)
