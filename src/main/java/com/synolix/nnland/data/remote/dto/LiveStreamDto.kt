/*
 * Describes one live stream entry read from JSON. name and streamId are required and the other
 * fields may be null. The two archive fields default to 0 when their keys are absent, but an
 * explicit JSON null leaves them null.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamDto (
    @Json(name = "num") val num: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "stream_type") val streamType: String?,
    @Json(name = "stream_id") val streamId: Int,
    @Json(name = "stream_icon") val streamIcon: String?,
    @Json(name = "epg_channel_id") val epgChannelId: String?,
    @Json(name = "added") val added: String?,
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "custom_sid") val customSid: String?,
    @Json(name = "tv_archive") val tvArchive: Int? = 0,
    @Json(name = "direct_source") val directSource: String?,
    @Json(name = "tv_archive_duration") val tvArchiveDuration: Int? = 0
)
