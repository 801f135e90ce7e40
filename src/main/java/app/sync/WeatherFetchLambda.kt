package app.sync

import logging.LogHolder
import com.synolix.nnland.domain.model.DayForecast
import com.synolix.nnland.domain.model.WeatherInfo
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Suspend lambda that returns the cached weather while it is fresh and
 * otherwise fetches it again from the IP location and Open-Meteo.
 * Falls back to the cached weather when the fetch fails or is incomplete.
 */
internal class WeatherFetchLambda(
    private val repository: WeatherRepository,
    private val locale: Locale,
) {
    suspend operator fun invoke(scope: CoroutineScope): WeatherInfo? {
        // Fresh cache? Use it, zero network.
        val cached = repository.loadCachedWeather(locale)
        if (cached != null && !repository.isCacheStale()) return cached

        // Stale or empty → fetch from IP-geo + Open-Meteo and re-persist.
        val fetched = runCatching {
            val geo = repository.api.fetchIpGeo("")
            if (geo.success == false) return@runCatching null
            val lat = geo.latitude ?: return@runCatching null
            val lon = geo.longitude ?: return@runCatching null
            val city = geo.city?.takeIf { it.isNotBlank() } ?: return@runCatching null
            val forecastUrl = "https://api.open-meteo.com/v1/forecast?latitude=$lat&longitude=$lon&current=temperature_2m,weather_code&daily=weather_code,temperature_2m_max&forecast_days=3&timezone=auto"
            val forecast = repository.api.fetchForecast(forecastUrl)
            val current = forecast.current ?: return@runCatching null
            val tempC = current.temperature?.roundToInt() ?: return@runCatching null
            val daily = forecast.daily
            val rows = mutableListOf<Triple<String, Int, Int>>()
            if (daily?.time != null && daily.tempMax != null && daily.weatherCode != null) {
                // Index 0 is today; only the following days are kept.
                for (i in 1 until 3) {
                    val d = daily.time.getOrNull(i) ?: continue
                    val h = daily.tempMax.getOrNull(i) ?: continue
                    val code = daily.weatherCode.getOrNull(i) ?: 0
                    rows.add(Triple(d, h.roundToInt(), code))
                }
            }
            repository.saveCache(city, tempC, current.weatherCode ?: 0, rows)
            WeatherInfo(
                city,
                tempC,
                current.weatherCode ?: 0,
                rows.map { DayForecast(repository.formatDay(it.first, locale), it.second, it.third) }
            )
        }.onFailure {
            LogHolder.v()
        }.getOrNull()
        return fetched ?: cached
    }
}
