/*
 * Holds the settings block of a remote JSON response, mapping each snake_case key to a Kotlin
 * property: player choices per content kind, parental PIN, ad flag, buffer sizes, stream type and
 * hardware decoding flags.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default. A key missing from the JSON takes its default. A
 * key sent as JSON null yields null, not the default.
 */
@JsonClass(generateAdapter = true)
data class SettingsSection(
    @Json(name = "default_player")         val defaultPlayer: String?         = "exo",
    @Json(name = "parental_default_pin")   val parentalDefaultPin: String?    = "0000",
    @Json(name = "ads_enabled")            val adsEnabled: Boolean?           = false,
    @Json(name = "player_live")            val playerLive: String?            = "exo",
    @Json(name = "player_vod")             val playerVod: String?             = "vlc",
    @Json(name = "player_series")          val playerSeries: String?          = "vlc",
    @Json(name = "player_catchup")         val playerCatchup: String?         = "vlc",
    @Json(name = "exo_buffer_sec")         val exoBufferSec: Int?             = 10,
    @Json(name = "vlc_buffer_ms")          val vlcBufferMs: Int?              = 300,
    @Json(name = "stream_type")            val streamType: String?            = "ts",
    @Json(name = "exo_hw")                 val exoHw: Boolean?                = true,
    @Json(name = "vlc_hw")                 val vlcHw: Boolean?                = true,
)
