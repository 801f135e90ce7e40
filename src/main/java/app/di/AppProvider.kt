package app.di

/**
 * The App's message callback (UiBridge.callback, a toast the App sets up with the application
 * context). FlushRunnable runs it with no argument on the main thread when the sleep timer ends.
 */
fun interface AppProvider {
    fun invoke(message: String)

    /** Sleep timer end: tells the user the timer has run out. */
    fun invoke() = invoke(SLEEP_TIMER_ENDED)

    companion object {
        const val SLEEP_TIMER_ENDED = "Sleep timer ended"
    }
}
