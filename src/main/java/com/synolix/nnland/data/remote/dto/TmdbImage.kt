/*
 * Holds one image entry: file_path is required, while the language code, vote count and dimensions
 * are optional, and vote count defaults to 0.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbImage(
    @Json(name = "file_path")  val filePath: String,
    @Json(name = "iso_639_1")  val iso6391: String?    = null,
    @Json(name = "vote_count") val voteCount: Int?     = 0,
    @Json(name = "width")      val width: Int?         = null,
    @Json(name = "height")     val height: Int?        = null,
)
