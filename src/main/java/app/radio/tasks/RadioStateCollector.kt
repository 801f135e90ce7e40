package app.radio.tasks

import com.synolix.nnland.ui.radio.RadioActivity

/**
 * [RadioActivity.collectRadioState] — observe the view model state.
 *
 * Invoked from [launchRadioLifecycle] once the Activity reaches STARTED.
 */
internal suspend fun RadioActivity.collectRadioState() {
    // Suspends for as long as the state flow is collected, handing each emitted value to
    // handleRadioEvent.
    viewModel.value.state.collect(::handleRadioEvent)
}
