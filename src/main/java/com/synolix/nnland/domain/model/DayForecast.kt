/*
 * One forecast day: its display label, whole Celsius temperature and weather code.
 */
package com.synolix.nnland.domain.model

data class DayForecast(
    val dayLabel: String,
    val tempC: Int,
    val weatherCode: Int
)
