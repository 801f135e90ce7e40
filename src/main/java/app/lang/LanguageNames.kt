package app.lang

import android.content.Context
import com.synolix.nnland.ui.settings.SettingsActivity
import java.util.Locale

/** Display names of language codes for the language pickers. */
object LanguageNames {
    /**
     * The language's own name from SettingsActivity.languageMap; otherwise the platform's name of the
     * code in the current UI language; otherwise the code itself.
     */
    @JvmStatic
    fun displayName(context: Context, code: String): String {
        SettingsActivity.languageMap[code]?.let { return it }
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        val name = Locale.forLanguageTag(code).getDisplayLanguage(locale)
        return if (name.isNullOrBlank() || name == code) code
        else name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}
