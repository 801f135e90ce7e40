/*
 * Holds a series' info block and its episodes grouped under string keys, both possibly absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesInfoResponse(
  @Json(name = "info") val info: SeriesInfoDto?,
  @Json(name = "episodes") val episodes: Map<String, List<EpisodeDto>>?,
)
