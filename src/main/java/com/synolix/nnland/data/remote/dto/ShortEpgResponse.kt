/*
 * Holds an EPG response's epg_listings array, null when absent or null.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortEpgResponse(
    @Json(name = "epg_listings") val listings: List<EpgListingDto>?,
)
