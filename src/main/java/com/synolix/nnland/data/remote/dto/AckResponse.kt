package com.synolix.nnland.data.remote.dto

import g3.Json
import g3.JsonClass

/**
 * ok falls back to false when omitted, but an explicit null throws.
 */
@JsonClass(generateAdapter = true)
data class AckResponse(
    @Json(name = "ok") val ok: Boolean = false
)
