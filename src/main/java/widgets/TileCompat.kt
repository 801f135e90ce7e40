package widgets

import android.util.TypedValue
import android.view.View

/** Set-up of a home tile on API 23+: focusable, with the theme's ripple drawn over its content. */
object TileCompat {
    @JvmStatic
    fun prepare(view: View) {
        view.isFocusable = true
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
            view.foreground = view.context.getDrawable(value.resourceId)
        }
    }
}
