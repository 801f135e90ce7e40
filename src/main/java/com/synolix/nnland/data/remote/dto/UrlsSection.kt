/*
 * Holds seven nullable strings read from JSON keys of the same names; none has a default, so each
 * is always passed explicitly.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UrlsSection(
  @Json(name = "signup") val signup: String?,
  @Json(name = "support") val support: String?,
  @Json(name = "telegram") val telegram: String?,
  @Json(name = "whatsapp") val whatsapp: String?,
  @Json(name = "website") val website: String?,
  @Json(name = "privacy") val privacy: String?,
  @Json(name = "terms") val terms: String?,
)
