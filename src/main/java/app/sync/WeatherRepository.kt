package app.sync

import api.PlaceholderApi
import settings.SettingsStore
import com.synolix.nnland.domain.model.DayForecast
import com.synolix.nnland.domain.model.WeatherInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Weather cache kept in the settings store; it counts as stale
 * 30 minutes after the last fetch.
 */
internal class WeatherRepository(
    internal val api: PlaceholderApi,
    internal val prefs: SettingsStore,
) {

    /** True when no fetch time is stored or the last fetch is at least 30 minutes old. */
    suspend fun isCacheStale(): Boolean {
        val ts = prefs.getSetting("weather.ts")?.toLongOrNull() ?: return true
        return System.currentTimeMillis() - ts >= 1800_000L
    }

    /**
     * Loads the cached weather from the settings and builds a [WeatherInfo]
     * without hitting the network. Returns null if the cache is empty
     * or malformed.
     */
    suspend fun loadCachedWeather(locale: Locale): WeatherInfo? {
        val city = prefs.getSetting("weather.city")
        if (city.isNullOrBlank()) return null
        val temp = prefs.getSetting("weather.temp_c")?.toIntOrNull() ?: return null
        val code = prefs.getSetting("weather.wmo_code")?.toIntOrNull() ?: 0
        val packed = prefs.getSetting("weather.forecast") ?: ""
        val forecast = packed.split(";").filter { it.isNotBlank() }.mapNotNull { s ->
            val parts = s.split(",")
            if (parts.size != 3) return@mapNotNull null
            val high = parts[1].toIntOrNull() ?: return@mapNotNull null
            val cond = parts[2].toIntOrNull() ?: 0
            return@mapNotNull DayForecast(formatDay(parts[0], locale), high, cond)
        }
        return WeatherInfo(city, temp, code, forecast)
    }

    /**
     * Stores the fetched weather in the settings and records the fetch time.
     */
    suspend fun saveCache(
        city: String,
        tempC: Int,
        code: Int,
        forecast: List<Triple<String, Int, Int>>,
    ) {
        prefs.putSetting("weather.city", city)
        prefs.putSetting("weather.temp_c", tempC.toString())
        prefs.putSetting("weather.wmo_code", code.toString())
        val packed = forecast.joinToString(";") { r ->
            "${r.first},${r.second},${r.third}"
        }
        prefs.putSetting("weather.forecast", packed)
        prefs.putSetting("weather.ts", System.currentTimeMillis().toString())
    }

    /** ISO `YYYY-MM-DD` → short localized day name; falls back to raw string on parse failure. */
    fun formatDay(iso: String, locale: Locale): String = runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(iso)
            ?.let { SimpleDateFormat("EEE", locale).format(it) }
    }.getOrNull() ?: iso

    // The static forms the compiled frames (app.sync.*Continuation, Java) call.
    companion object {
        @JvmStatic
        suspend fun isCacheStale(repository: WeatherRepository): Boolean = repository.isCacheStale()

        @JvmStatic
        suspend fun loadCachedWeather(repository: WeatherRepository, locale: Locale): WeatherInfo? =
            repository.loadCachedWeather(locale)

        @JvmStatic
        suspend fun saveCache(
            repository: WeatherRepository,
            city: String,
            tempC: Int,
            code: Int,
            forecast: List<Triple<String, Int, Int>>,
        ) = repository.saveCache(city, tempC, code, forecast)
    }
}
