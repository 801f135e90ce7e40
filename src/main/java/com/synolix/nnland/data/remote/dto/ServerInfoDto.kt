/*
 * Holds a response's server block: seven text fields and one Long. Each carries a lenient
 * qualifier that the generated adapter passes to Moshi when it looks up field adapters.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerInfoDto(
  @LenientString @Json(name = "url") val url: String?,
  @LenientString @Json(name = "port") val port: String?,
  @LenientString @Json(name = "https_port") val httpsPort: String?,
  @LenientString @Json(name = "server_protocol") val serverProtocol: String?,
  @LenientString @Json(name = "rtmp_port") val rtmpPort: String?,
  @LenientString @Json(name = "timezone") val timezone: String?,
  @LenientLong @Json(name = "timestamp_now") val timestampNow: Long?,
  @LenientString @Json(name = "time_now") val timeNow: String?,
)
