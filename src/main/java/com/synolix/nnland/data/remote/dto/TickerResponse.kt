/*
 * Holds a ticker text and its expires_at value, both null when missing.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerResponse(
    @Json(name = "text")       val text: String? = null,
    @Json(name = "expires_at") val expiresAt: Long? = null,
)
