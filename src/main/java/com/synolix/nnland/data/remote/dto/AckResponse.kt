/*
 * Acknowledgement reply whose ok flag is false when the key is missing.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AckResponse(
    @Json(name = "ok") val ok: Boolean = false
)
