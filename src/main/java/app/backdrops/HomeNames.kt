package app.backdrops

import app.sync.WeatherFetchLambda
import app.sync.WeatherRepository
import com.synolix.nnland.domain.model.WeatherInfo
import java.util.Locale
import kotlinx.coroutines.coroutineScope

/** The header's forecast fit check, posted after the forecast shows (RunnableTask kind 0). */
typealias ForecastPanelRunnable = RunnableTask

/** The weather for [locale]: the cached one while fresh, else fetched again (WeatherFetchLambda). */
internal suspend fun WeatherRepository.fetchWeather(locale: Locale): WeatherInfo? =
    coroutineScope { WeatherFetchLambda(this@fetchWeather, locale)(this) }
