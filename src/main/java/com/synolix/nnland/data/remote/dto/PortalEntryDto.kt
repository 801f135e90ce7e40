/*
 * Describes one portal entry read from JSON; scheme falls back to "http" and enabled to true when
 * their keys are absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortalEntryDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "host") val host: String,
    @Json(name = "scheme") val scheme: String? = "http",
    @Json(name = "enabled") val enabled: Boolean = true,
)
