/*
 * Reads the signup URL setting and trims it; a missing or blank value is stored as null.
 */
package app.auth

import kotlinx.coroutines.flow.update

suspend fun signupUrlLoader(viewModel: LoginViewModel) {
    val trimmed = (viewModel.prefs.getSetting("urls.signup") ?: "").trim()
    viewModel._state.update { state -> 
        state.copy(signupUrl = if (trimmed.isBlank()) null else trimmed)
    }
}
