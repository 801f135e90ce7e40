package com.synolix.nnland.ui.login

import app.auth.LoginState
import app.auth.Session
import com.synolix.nnland.domain.model.Panel

/** A panel from the bootstrap extras; LoginActivity names the enabled flag isActive. */
fun Panel(id: String, name: String, host: String, scheme: String, isActive: Boolean): Panel =
    Panel(id, name, host, scheme, enabled = isActive)

/** The selected panel's id, under the name LoginActivity reads. */
val LoginState.selectedPanelId: String?
    get() = selectedId

/**
 * Copy of the Java [LoginState] under the names LoginActivity uses (selectedPanelId for
 * selectedId, isLoading for isSubmitting); each field defaults to its current value.
 */
fun LoginState.copy(
    panels: List<Panel> = this.panels,
    selectedPanelId: String? = this.selectedId,
    isLoading: Boolean = this.isSubmitting,
    error: String? = this.error,
    navigateTo: Session? = this.navigateTo,
    signupUrl: String? = this.signupUrl,
): LoginState = LoginState(panels, selectedPanelId, isLoading, error, navigateTo, signupUrl)
