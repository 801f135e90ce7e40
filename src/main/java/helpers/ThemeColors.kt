package helpers

import android.content.Context
import app.catalog.AppUtils

/** The multi-screen's name for a colour resolved from the theme (AppUtils.resolveThemeColor). */
object ThemeColors {
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = AppUtils.resolveThemeColor(context, attr)
}
