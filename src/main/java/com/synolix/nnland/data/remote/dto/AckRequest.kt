/*
 * Request body pairing a user string with an integer id, sent under the keys user and id.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AckRequest(
    @Json(name = "user") val user: String,
    @Json(name = "id")   val id: Int
)
