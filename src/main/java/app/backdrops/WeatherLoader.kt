/*
 * Fetches weather for one locale off the main thread and fills the categories header with an icon,
 * the city and the temperature. In landscape it also shows a two-day forecast. If the fetch
 * returns null, load returns before touching any view. The weather container is made visible only
 * after every field has been set.
 */
package app.backdrops

import android.content.res.Configuration
import android.view.View
import app.catalog.AppUtils
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WeatherLoader(
    private val activity: CategoriesActivity,
    private val locale: Locale,
) {
    suspend fun load() {
        val repository = activity.weatherRepo
        // The fetch runs on the IO dispatcher, and the view updates below run back on the caller's
        // context.
        val weather = withContext(Dispatchers.IO) { repository.fetchWeather(locale) } ?: return
        val binding = activity.binding

        binding.header.weatherIcon.setImageResource(AppUtils.weatherIconForCode(weather.weatherCode))
        binding.header.cityText.text = weather.city
        val tempCelsius = weather.tempC
        // The tempC value is inserted as the argument of the temp_celsius string resource.
        binding.header.tempText.text = activity.getString(R.string.temp_celsius, tempCelsius)

        // The two-day forecast is only shown in landscape
        val orientation = activity.resources.configuration.orientation
        // The size check protects the reads at indexes 0 and 1. A forecast of only one day hides
        // the container even in landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && weather.forecast.size >= 2) {
            CategoriesActivity.bindDayForecast(
                activity,
                binding.header.forecastDayOneName,
                binding.header.forecastDayOneIcon,
                binding.header.forecastDayOneTemp,
                weather.forecast[0],
            )
            CategoriesActivity.bindDayForecast(
                activity,
                binding.header.forecastDayTwoName,
                binding.header.forecastDayTwoIcon,
                binding.header.forecastDayTwoTemp,
                weather.forecast[1],
            )
            binding.header.forecastContainer.visibility = View.VISIBLE
            // The runnable is queued on the header root's message queue, so it runs after the
            // current work on that thread. It receives the header binding and 0.
            binding.header.root.post(ForecastPanelRunnable(activity, binding.header, 0))
        } else {
            // In portrait, or with fewer than two forecast days, GONE hides the forecast panel and
            // frees its space in the layout.
            binding.header.forecastContainer.visibility = View.GONE
        }
        binding.header.weatherContainer.visibility = View.VISIBLE
    }
}
