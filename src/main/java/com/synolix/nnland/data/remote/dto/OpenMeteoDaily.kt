/*
 * Daily forecast data as three separate lists: dates as strings, weather codes and maximum
 * temperatures, each left null when absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenMeteoDaily(
    @Json(name = "time")
    val time: List<String>? = null,
    @Json(name = "weather_code")
    val weatherCode: List<Int>? = null,
    @Json(name = "temperature_2m_max")
    val tempMax: List<Double>? = null
)
