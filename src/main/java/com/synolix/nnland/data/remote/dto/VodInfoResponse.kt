package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The get_vod_info reply; only `info` is read (`movie_data` is skipped). */
@JsonClass(generateAdapter = true)
data class VodInfoResponse(
    @Json(name = "info") val info: VodInfoDto?,
)
