package com.synolix.nnland.data.remote.dto

import g3.Json
import g3.JsonClass

/**
 * Both fields are required: a missing or null value makes the adapter throw.
 */
@JsonClass(generateAdapter = true)
data class AckRequest(
    @Json(name = "user") val user: String,
    @Json(name = "id")   val id: Int
)
