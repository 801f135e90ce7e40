package com.synolix.nnland.data.remote.dto

import g3.Json
import g3.JsonClass

/**
 * Either field stays null when its key is missing or holds null.
 */
@JsonClass(generateAdapter = true)
data class SeriesInfoResponse(
  @Json(name = "info") val info: SeriesInfoDto?,
  @Json(name = "episodes") val episodes: Map<String, List<EpisodeDto>>?,
)
