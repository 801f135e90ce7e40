package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One get_vod_streams entry; name and stream_id are required. */
@JsonClass(generateAdapter = true)
data class VodStreamDto(
    @Json(name = "num") val num: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "stream_type") val streamType: String?,
    @Json(name = "stream_id") val streamId: Int,
    @Json(name = "stream_icon") val streamIcon: String?,
    @Json(name = "rating") val rating: String?,
    @Json(name = "rating_5based") val rating5based: Double?,
    @Json(name = "added") val added: String?,
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "container_extension") val containerExtension: String?,
)
