/*
 * Holds a user's account record read from a JSON object, keyed by snake_case names such as
 * exp_date and active_cons; all values are text except auth, which is an integer.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key missing from the input becomes null.
 */
@JsonClass(generateAdapter = true)
data class UserInfoDto(
    @LenientString @Json(name = "username") val username: String?,
    @LenientString @Json(name = "password") val password: String?,
    @LenientString @Json(name = "message") val message: String?,
    @LenientInt @Json(name = "auth") val auth: Int?,
    @LenientString @Json(name = "status") val status: String?,
    @LenientString @Json(name = "exp_date") val expDate: String?,
    @LenientString @Json(name = "is_trial") val isTrial: String?,
    @LenientString @Json(name = "active_cons") val activeConnections: String?,
    @LenientString @Json(name = "max_connections") val maxConnections: String?
)
