package app.auth

import com.synolix.nnland.domain.model.Panel

/** Copy of the Java [LoginState] for Kotlin callers: each field defaults to its current value. */
fun LoginState.copy(
    panels: List<Panel> = this.panels,
    selectedId: String? = this.selectedId,
    isSubmitting: Boolean = this.isSubmitting,
    error: String? = this.error,
    navigateTo: Session? = this.navigateTo,
    signupUrl: String? = this.signupUrl,
): LoginState = LoginState(panels, selectedId, isSubmitting, error, navigateTo, signupUrl)
