package com.synolix.nnland.domain.model

/** Current weather for a city together with its daily forecast. */
data class WeatherInfo(
    val city: String,
    val tempC: Int,
    val weatherCode: Int,
    val forecast: List<DayForecast> = emptyList()
)
