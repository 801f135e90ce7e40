package app.di

/** No-argument callback run on the main thread when the sleep timer ends (UiBridge.callback). */
fun interface AppProvider {
    fun invoke()
}
