package shortcuts

/** One launcher shortcut of the home screen: the key Splash routes on, its label and its icon. */
data class ShortcutSpec(val key: String, val labelRes: Int, val iconRes: Int)
