/*
 * Models the Xtream login reply: user and server sections that may be absent, plus error and
 * message texts read through the lenient string adapter.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XtreamAuthResponse(
    @Json(name = "user_info") val userInfo: UserInfoDto?,
    @Json(name = "server_info") val serverInfo: ServerInfoDto?,
    /** Read leniently: numbers and booleans arrive as text. */
    @LenientString @Json(name = "error") val error: String? = null,
    @LenientString @Json(name = "message") val message: String? = null
)
