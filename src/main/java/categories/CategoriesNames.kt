package categories

import app.backdrops.AccountExpiryLoader
import app.backdrops.CategoriesLoader
import app.backdrops.WeatherLoader
import com.synolix.nnland.ui.categories.CategoriesActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The home's tile and dialog actions by index (CategoriesNavAction). */
typealias CategoryAction = app.backdrops.CategoriesNavAction

/** The category source injected into the home screen (the category filter of the graph). */
typealias CategorySource = app.catalog.CategoryFilter

/** The home's first launch block: the account expiry line of the header. */
@Suppress("UNUSED_PARAMETER")
fun CategoriesStartTask(activity: CategoriesActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { AccountExpiryLoader(activity).load() }

/** The home's weather block: city, temperature and forecast in the header, for [locale]. */
@Suppress("UNUSED_PARAMETER")
fun LocalizedContentTask(activity: CategoriesActivity, locale: Locale, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { WeatherLoader(activity, locale).load() }

/** The home's content block: the movie and series slideshows, then the missing backdrops. */
@Suppress("UNUSED_PARAMETER")
fun CategoriesUpdateTask(activity: CategoriesActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { CategoriesLoader(activity) }
