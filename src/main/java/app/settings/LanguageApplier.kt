/*
 * Saves a language code on the IO dispatcher, then sets it as the app-wide AppCompat locale and
 * recreates the activity so its views reload in that language.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageApplier(private val activity: SettingsActivity, private val languageCode: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form ChannelListCallback (mode 6) launches as a coroutine block. */
    constructor(activity: SettingsActivity, languageCode: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity, languageCode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = apply()

    suspend fun apply() {
        withContext(Dispatchers.IO) { LanguageSaver(activity, languageCode).save() }
        // "system" yields an empty list, which AppCompat treats as following the device languages;
        // any other code is parsed as language tags.
        val locales = if (languageCode == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(locales)
        activity.recreate()
    }
}
