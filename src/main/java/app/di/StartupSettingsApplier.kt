/*
 * Reads the saved EPG offset and language setting on a new IO coroutine. It writes the offset into
 * the parser's shared offsetMillis, resolves a LocaleListCompat from the language, and posts that
 * list inside a RunnableAction to the main looper.
 */
package app.di

import android.content.res.Resources
import android.os.Handler
import androidx.core.os.LocaleListCompat
import app.catalog.AppUtils
import app.catalog.EpgTimeParser
import app.ui.callbacks.RunnableAction
import com.synolix.nnland.NonLandPlayApp
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Applies the persisted EPG time offset and app language.
 */
class StartupSettingsApplier(
    private val app: NonLandPlayApp,
) {
    // The App starts the applier by building it (on its IO scope): the settings are applied then.
    init {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { run() }
    }

    suspend fun run() {
        // A missing or non-numeric value falls back to 0; a stored 90 gives 90 × 60,000 =
        // 5,400,000 ms.
        val epgOffsetMin = app.prefs.getSetting("settings.epg_offset_min")?.toIntOrNull() ?: 0
        EpgTimeParser.offsetMillis = epgOffsetMin * 60_000L

        val languageTag = app.prefs.getSetting("settings.language") ?: "system"
        // A blank value or "system" follows the device's primary language only when that language
        // is in supportedLanguages, so any other device language yields an empty list.
        val locale = if (languageTag.isBlank() || languageTag == "system") {
            val systemLocale = AppUtils.getPrimaryLocale(Resources.getSystem())
            val systemLanguage = systemLocale.language.lowercase(Locale.ROOT)
            if (systemLanguage in NonLandPlayApp.supportedLanguages) {
                LocaleListCompat.forLanguageTags(systemLanguage)
            } else {
                LocaleListCompat.getEmptyLocaleList()
            }
        } else {
            LocaleListCompat.forLanguageTags(languageTag)
        }

        // run executes on an IO thread, so the locale is handed to the main thread through its
        // looper.
        Handler(app.mainLooper).post(
            RunnableAction(
                collectors = 25,
                arg1 = locale,
            ),
        )
    }
}
