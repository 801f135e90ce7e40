/*
 * Startup configuration in domain form: the app, URL, button, settings and integration sections
 * taken from remote DTOs, plus the portals and a nullable default portal id.
 */
package com.synolix.nnland.domain.model

import com.synolix.nnland.data.remote.dto.AppSection
import com.synolix.nnland.data.remote.dto.ButtonSection
import com.synolix.nnland.data.remote.dto.IntegrationsSection
import com.synolix.nnland.data.remote.dto.SettingsSection
import com.synolix.nnland.data.remote.dto.UrlsSection

data class BootstrapConfig(
    val app: AppSection,
    val portals: List<Panel>,
    val defaultPortalId: String?,
    val urls: UrlsSection,
    val buttons: ButtonSection,
    val settings: SettingsSection,
    val integrations: IntegrationsSection
)
