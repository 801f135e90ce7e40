/*
 * Holds one country's provider lists from the JSON keys flatrate, free and ads, each an empty list
 * when its key is absent.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbCountryProviders(
    @Json(name = "flatrate") val flatrate: List<TmdbProvider> = emptyList(),
    @Json(name = "free")     val free:     List<TmdbProvider> = emptyList(),
    @Json(name = "ads")      val ads:      List<TmdbProvider> = emptyList(),
)
