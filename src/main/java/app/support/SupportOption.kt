package app.support

/** One row of the support dialog: icon, label, shown address and the link it opens. */
data class SupportOption(val drawableResId: Int, val title: String, val subtitle: String, val target: String)
