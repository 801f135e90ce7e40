/*
 * Generic response wrapper: success flag, optional payload, error and message, each defaulting
 * when absent.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Envelope<T>(
    val success: Boolean = false,
    val data: T? = null,
    val error: String? = null,
    val message: String? = null,
)
