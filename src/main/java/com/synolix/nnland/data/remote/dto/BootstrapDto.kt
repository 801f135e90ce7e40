/*
 * Models the bootstrap response, with accessors that swap an absent app, button or urls section
 * for a default instance.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * portals is the only parameter with a default, so a missing portals key gives an empty list while
 * any other missing key gives null.
 */
@JsonClass(generateAdapter = true)
data class BootstrapDto(

    @Json(name = "success")
    val success: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "app")
    @JvmField
    val app: AppSection?,

    @Json(name = "portals")
    val portals: List<PortalEntryDto> = emptyList(),

    @Json(name = "default_portal")
    val defaultPortal: String?,

    @Json(name = "urls")
    @JvmField
    val urls: UrlsSection?,

    @Json(name = "button")
    @JvmField
    val button: ButtonSection?,

    @Json(name = "settings")
    val settings: SettingsSection?,

    @Json(name = "announcement")
    val announcement: AnnouncementSection?,

    @Json(name = "integrations")
    val integrations: IntegrationsSection?,

    @Json(name = "message")
    val message: String?
) {
    // These getters hand out the parsed section, or a default one (every flag false) when absent.
    fun getApp(): AppSection = app ?: AppSection(null, null, false, null, null, false, false)

    fun getButton(): ButtonSection = button ?: ButtonSection()

    /**
     * Passes null for each of UrlsSection's seven arguments.
     */
    fun getUrls(): UrlsSection = urls ?: UrlsSection(null, null, null, null, null, null, null)
}
